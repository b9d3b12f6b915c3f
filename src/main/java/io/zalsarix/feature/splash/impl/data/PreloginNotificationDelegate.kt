/*
 * Schedules delayed one-shot NotifyWorker runs through WorkManager, and supplies the delay table
 * and input payload for them. A caller builds the payload with buildData, picks a delay such as
 * one from RETRY_DELAYS, and passes both to schedule, which enqueues one request per call.
 */
package io.zalsarix.feature.splash.impl.data

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import io.zalsarix.lib.android.WorkManagerProvider
import io.zalsarix.lib.common.prelogin.NotifyWorker
import io.zalsarix.lib.common.prelogin.models.PreloginNotification
import io.zalsarix.lib.environment.BuildConfigUtils
import java.util.concurrent.TimeUnit

internal class PreloginNotificationDelegate(val workManagerProvider: WorkManagerProvider) {
    fun schedule(delay: Long, data: Data) {
        val workRequest = OneTimeWorkRequest.Builder(NotifyWorker::class.java)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setInputData(data)
            .addTag("NOTIFICATION_WORK_TAG")
            .build()

        workManagerProvider.getWorkManager()
            .enqueue(listOf(workRequest))
    }

    companion object {
        /**
         * Release builds wait 1, 3 and 4 days and then 115 hours. Other builds use 10 to 40
         * seconds, so the whole sequence runs within about a minute and a half.
         */
        val RETRY_DELAYS: List<Long> = if (BuildConfigUtils.isRelease()) {
            listOf(
                TimeUnit.DAYS.toMillis(1),
                TimeUnit.DAYS.toMillis(3),
                TimeUnit.DAYS.toMillis(4),
                TimeUnit.HOURS.toMillis(115)
            )
        } else {
            listOf(10000L, 20000L, 30000L, 40000L)
        }

        /**
         * Packs the notification id and its title and text resource ids as ints under fixed keys.
         */
        fun buildData(notification: PreloginNotification): Data {
            return Data.Builder()
                .putInt("KEY_ID", notification.id)
                .putInt("KEY_TITLE", notification.titleResId)
                .putInt("KEY_TEXT", notification.textResId)
                .build()
        }
    }
}
