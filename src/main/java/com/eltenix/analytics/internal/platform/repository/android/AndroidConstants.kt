/*
 * Exposes device facts through getters that read Build fields, compute the current timezone
 * offset, or run the root check on every access, with nothing cached.
 */
package com.eltenix.analytics.internal.platform.repository.android

import android.os.Build
import com.eltenix.analytics.internal.platform.repository.utils.Root
import java.util.Date
import java.util.TimeZone

class AndroidConstants() {

    val deviceVersionKey: String
        get() {
            return Build.VERSION.RELEASE
        }

    val manufacturer: String
        get() {
            return Build.MANUFACTURER
        }

    val model: String
        get() {
            return Build.MODEL
        }

    val timezoneOffset: Int
        get() {
            // getOffset counts any daylight saving in effect now. For example, UTC+5:30 gives
            // 19800000 ms, which divided by 1000 is 19800 seconds.
            val millis = Date().time
            val offset = TimeZone.getDefault().getOffset(millis).toLong()
            val offsetInSeconds: Long = offset / MILLISECONDS
            return offsetInSeconds.toInt()
        }

    val isRooted: Boolean
        get() {
            return Root.isDeviceRooted()
        }

    companion object {
        private const val MILLISECONDS = 1000
    }

}
