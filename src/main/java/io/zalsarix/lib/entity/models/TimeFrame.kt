package io.zalsarix.lib.entity.models

/**
 * Chart time frames. [id] is the constant name: it is stored in the preferences (read back with
 * valueOf) and sent to the chart request.
 */
enum class TimeFrame {
    FIVE_MINUTES,
    FIFTEEN_MINUTES,
    ONE_HOUR,
    FOUR_HOURS,
    ONE_DAY,
    ONE_WEEK;

    val id: String
        get() = name
}
