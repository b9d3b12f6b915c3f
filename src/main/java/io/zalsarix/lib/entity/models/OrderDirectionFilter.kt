package io.zalsarix.lib.entity.models

/** History filter by direction; [value] is sent to the server. */
enum class OrderDirectionFilter(val value: Int) {
    IN(1),
    OUT(2)
}
