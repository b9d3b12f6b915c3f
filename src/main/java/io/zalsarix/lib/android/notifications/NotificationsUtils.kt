package io.zalsarix.lib.android.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Проверяет, включен ли канал уведомлений во время выполнения.
 *
 * @param id канал для проверки.
 * @return [Boolean] значение, указывающее, включен ли канал во время выполнения.
 */
fun NotificationManager.isChannelEnabled(
    pushGranted: Boolean,
    id: String,
): Boolean {
    // A channel that was never created returns null and counts as disabled. IMPORTANCE_NONE means
    // the user has switched the channel off.
    val notificationChannelEnabled = getNotificationChannel(id)?.let { channel ->
        channel.importance != NotificationManager.IMPORTANCE_NONE
    } ?: false

    // If system permissions are disabled, all channels are inactive.
    return pushGranted && notificationChannelEnabled
}

/**
 * Проверяет, включены ли уведомления во время выполнения.
 *
 * @return [Boolean] значение, указывающее, включены ли уведомления во время выполнения.
 */
fun Context.areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()
