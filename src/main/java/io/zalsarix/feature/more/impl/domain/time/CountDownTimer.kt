/*
 * Holds a countdown's timer, duration and time source, plus tick and finish callbacks that callers
 * can replace. It records the last start time in the SavedStateHandle and logs each write.
 */
package io.zalsarix.feature.more.impl.domain.time

import androidx.lifecycle.SavedStateHandle
import io.zalsarix.lib.android.TimeProvider
import timber.log.Timber

class CountDownTimer(
    val timer: CoroutineTimer,
    val duration: Long,
    private val savedState: SavedStateHandle,
    val timeProvider: TimeProvider,
) {

    var onTick: (Tick) -> Unit = { }
    var onFinish: () -> Unit = {}

    fun saveLastStartTime(time: Long?) {
        timeLogger.i("set lastStartTimerTime -> $time")
        savedState[KEY_TLP_LAST_START_TIMER_TIME] = time
    }

    companion object {
        private const val KEY_TLP_LAST_START_TIMER_TIME = "KEY_TLP_LAST_START_TIMER_TIME"

        /**
         * A getter, because a Timber tag applies only to the next log call.
         */
        private val timeLogger
            get() = Timber.tag("sys_countdown_timer")
    }
}
