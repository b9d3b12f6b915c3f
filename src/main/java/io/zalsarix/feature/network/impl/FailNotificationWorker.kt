/*
 * WorkManager worker that turns a failed request's details into a low-importance notification
 * keyed by its URL.
 */
package io.zalsarix.feature.network.impl

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Posts one notification for a failed request, from the data ExceptionInterceptor enqueued.
 */
class FailNotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Missing values become empty strings, except args, which stays null so its line is left
        // out.
        val url = inputData.getString("KEY_URL").orEmpty()
        val args = inputData.getString("KEY_ARGS")
        val method = inputData.getString("KEY_METHOD").orEmpty()
        val error = inputData.getString("KEY_ERROR").orEmpty()
        val message = inputData.getString("KEY_MESSAGE").orEmpty()

        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW)
            )
        }
        // With error "IOException", message "timeout" and no args, the text is one line,
        // "IOException: timeout"; with args "id=1", a second line "args: id=1" follows.
        val text = listOfNotNull("$error: $message", args?.let { "args: $it" }).joinToString("\n")
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_error)
            .setContentTitle("$method $url")
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .build()
        // The id is the URL's hash, so a new failure for the same URL replaces its earlier
        // notification.
        manager.notify(url.hashCode(), notification)
        // Always success, so WorkManager never retries.
        return Result.success()
    }

    companion object {
        private const val CHANNEL_ID = "network_failures"
    }
}
