/*
 * A WorkManager job that posts a local notification, with title and text taken from string
 * resource IDs in its input data. It refreshes Lokalise translations first. It then builds the
 * push feature's launch intent, tagged with "_prelogin" = "1", and wraps it in a PendingIntent.
 * After making sure the push channels exist, it posts on the INFO channel under the tag
 * "prelogin_tag" with the input ID. It returns success in every case.
 */
package io.zalsarix.lib.common.prelogin

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.casheron.R
import com.lokalise.sdk.Lokalise

import io.zalsarix.feature.push.api.di.PushFeatureApi
import io.zalsarix.feature.push.impl.channel.createPushChannels
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.core.notification.models.PushChannel

class NotifyWorker(
  context: Context,
  workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

  companion object {
    private const val KEY_ID = "KEY_ID"
    private const val KEY_TITLE = "KEY_TITLE"
    private const val KEY_TEXT = "KEY_TEXT"
  }

  override fun doWork(): Result {
    Lokalise.updateTranslations()
    val pushIntent = FeatureUtils
      .getFeature<PushFeatureApi>(applicationContext, PushFeatureApi::class.java)
      .getFeatureLauncher()
      .createIntent(context = applicationContext, data = mapOf("_prelogin" to "1"))
    // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK makes a tap
    // replace any existing task with this one.
    val launchIntent = pushIntent
      .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
    // Fixed request code 1 with FLAG_UPDATE_CURRENT means each run reuses the same PendingIntent
    // and updates its extras.
    val pendingIntent =
      PendingIntent.getActivity(
        applicationContext,
        1,
        launchIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
      )
    // Missing keys read as 0, and getString(0) throws, so the enqueuing side must supply both
    // resource IDs.
    val id = inputData.getInt(KEY_ID, 0)
    val titleRes = inputData.getInt(KEY_TITLE, 0)
    val textRes = inputData.getInt(KEY_TEXT, 0)

    val title = applicationContext.getString(titleRes)
    val text = applicationContext.getString(textRes)
    // The app's channels, as a push creates them: Android 8+ drops a notification to a missing channel.
    createPushChannels(applicationContext)
    val notification = NotificationCompat.Builder(applicationContext, PushChannel.INFO.id)
      .apply {
        setSmallIcon(R.drawable.ic_notification)
        setContentTitle(title)
        setContentText(text)
        setContentIntent(pendingIntent)
        setAutoCancel(true)
        priority = NotificationCompat.PRIORITY_HIGH
      }.build()
    // Tag plus ID identify the notification; posting again with the same ID replaces the earlier
    // one.
    NotificationManagerCompat.from(applicationContext).notify("prelogin_tag", id, notification)
    return Result.success()
  }
}
