package io.zalsarix.feature.push.impl.channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import io.zalsarix.lib.core.notification.models.PushChannel

/**
 * Creates the app's notification channels (one per [PushChannel], named by its id) that do not
 * exist yet, so pushes routed to them can be shown.
 */
fun createPushChannels(context: Context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    for (channel in PushChannel.values()) {
        if (manager.getNotificationChannel(channel.id) == null) {
            manager.createNotificationChannel(
                NotificationChannel(channel.id, channel.id, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }
}
