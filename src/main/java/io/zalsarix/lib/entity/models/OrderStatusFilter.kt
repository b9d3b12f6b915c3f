package io.zalsarix.lib.entity.models

/** History filter by status; [value] is the order status code sent to the server. */
enum class OrderStatusFilter(val value: Int) {
    COMPLETED(30),
    PENDING(40),
    REJECTED(20)
}
