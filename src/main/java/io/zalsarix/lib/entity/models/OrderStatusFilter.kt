package io.zalsarix.lib.entity.models

/** History filter by status; [value] is sent to the server. */
enum class OrderStatusFilter(val value: Int) {
    COMPLETED(0),
    PENDING(1),
    REJECTED(2)
}
