/*
 * Posts one big-text notification built from a title, a text and the push data. A tap opens the
 * given intent, or by default PushClickActivity with the data.
 */
package io.zalsarix.feature.push.impl

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.casheron.R
import io.zalsarix.feature.push.impl.channel.toPushChannel
import io.zalsarix.feature.push.impl.presentation.PushClickActivity
import io.zalsarix.lib.core.notification.models.PushChannel
import timber.log.Timber
import java.util.Random

fun showTitleTextNotification2(
    ctx: Context,
    title: String?,
    text: String?,
    data: Map<String, String>,
    channel: PushChannel? = null,
    intent: Intent? = null,
) {
    // A channel passed in wins; otherwise the "notice" value, possibly null, is mapped through
    // toPushChannel.
    val notificationChannel = channel ?: data["notice"].let { type ->
        val subType = data["noticeSubtype"]
        type.toPushChannel()
    }

    Timber.tag("sys_push")
        .d("showTitleTextNotification($data) channel=$notificationChannel")

    val manager = NotificationManagerCompat.from(ctx)
    // The id is random, so each call adds a new notification instead of replacing an earlier one.
    val id = Random().nextInt()
    val title2 = title ?: ""
    val body = text ?: ""
    // Keeps the low 16 bits of the payload hash, e.g. 0x12345 gives 0x2345, so equal payloads get
    // the same request code.
    val requestCode = data.hashCode() and 0xFFFF

    val pushIntent = intent ?: PushClickActivity.createIntent(ctx, data)

    // FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent. Current Android
    // requires an explicit mutability flag.
    val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    val pc = PendingIntent.getActivity(ctx, requestCode, pushIntent, flags)

    val b = NotificationCompat.Builder(ctx, notificationChannel.id).apply {
        setSmallIcon(R.drawable.ic_notification)
        setAutoCancel(true)
        setTicker(body)
        setDefaults(NotificationCompat.DEFAULT_ALL)
        setWhen(System.currentTimeMillis())
        setContentIntent(pc)
        val style = NotificationCompat.BigTextStyle()

        // A null or empty title or body is left off the notification and its expanded style.
        if (title2.isNotEmpty()) {
            setContentTitle(title2)
            style.setBigContentTitle(title2)
        }
        if (body.isNotEmpty()) {
            setContentText(body)
            style.bigText(body)
        }
        setStyle(style)
    }
    manager.notify(id, b.build())
}
