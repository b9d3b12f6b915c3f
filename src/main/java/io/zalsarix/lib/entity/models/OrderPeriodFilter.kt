package io.zalsarix.lib.entity.models

/** History filter by period; the dates sent to the server come from the chosen range. */
enum class OrderPeriodFilter(val value: Int) {
    TODAY(0),
    WEEK(1),
    MONTH(2),
    CUSTOM_PERIOD(3)
}
