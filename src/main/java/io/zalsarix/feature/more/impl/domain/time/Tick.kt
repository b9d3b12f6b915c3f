package io.zalsarix.feature.more.impl.domain.time

import kotlin.jvm.JvmInline

/**
 * Holds the remaining milliseconds. It can be negative on the final tick of an uneven duration.
 */
@JvmInline
value class Tick(val milliseconds: Long) {
    companion object {
        /** The remaining time as the timer log shows it, e.g. "01:05". */
        fun describe(milliseconds: Long): String = formatTime(milliseconds)
    }
}
