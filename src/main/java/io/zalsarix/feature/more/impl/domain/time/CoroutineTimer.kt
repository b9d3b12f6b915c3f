/*
 * Runs a countdown in steps of one second inside a caller-supplied coroutine scope. It reports
 * each remaining value through onTick and then calls onFinish. formatTime renders such values as
 * minutes and seconds.
 */
package io.zalsarix.feature.more.impl.domain.time

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class CoroutineTimer {
    var job: Job? = null

    fun start(
        duration: Long,
        onTick: (Tick) -> Unit,
        onFinish: () -> Unit,
        coroutineScope: CoroutineScope,
        skipFirstTick: Boolean
    ) {
        // Starting again cancels the previous run, so only one countdown is active. A cancelled
        // run never reaches onFinish.
        job?.cancel()
        job = null
        job = coroutineScope.launch {
            var remaining = duration

            if (!skipFirstTick) {
                onTick(Tick(remaining))
            }

            // For 3000 ms this ticks 3000 (unless skipped), 2000, 1000 and 0, then finishes. For
            // 2500 ms the ticks after the first are 1500, 500 and -500.
            while (remaining > 0) {
                delay(1000L)
                remaining -= 1000L
                onTick(Tick(remaining))
            }

            onFinish()
        }
    }
}

fun formatTime(milliseconds: Long): String {
    val totalSeconds = milliseconds / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60

    // 65000 ms gives "01:05". Minutes are not wrapped into hours, so 3600000 gives "60:00".
    return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
}
