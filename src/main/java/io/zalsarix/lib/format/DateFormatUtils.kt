package io.zalsarix.lib.format

import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale

/**
 * Dates and times of the app, in the device time zone and language. [formatIsoDate] is the form
 * the server takes (ISO-8601 in UTC).
 */
object DateFormatUtils {

    @JvmStatic
    fun formatTime(ms: Long, is24HourFormat: Boolean): String =
        format(if (is24HourFormat) "HH:mm" else "h:mm a", ms)

    @JvmStatic
    fun formatLongDate(ms: Long): String = format("d MMMM yyyy", ms)

    @JvmStatic
    fun formatDay(ms: Long): String = format("d MMMM", ms)

    @JvmStatic
    fun formatDate(ms: Long): String = format("dd.MM.yyyy", ms)

    @JvmStatic
    fun formatDateTime(ms: Long, is24HourFormat: Boolean): String =
        formatDate(ms) + " " + formatTime(ms, is24HourFormat)

    @JvmStatic
    fun formatIsoDate(ms: Long): String = Instant.ofEpochMilli(ms).toString()

    private fun format(pattern: String, ms: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(ms))
}

fun Long.formatTime(is24HourFormat: Boolean): String = DateFormatUtils.formatTime(this, is24HourFormat)

fun Long.formatLongDate(): String = DateFormatUtils.formatLongDate(this)
