/*
 * Decides whether to ask for notification permission, allowing at most one ask per three days. On
 * Android 13 or later it also stops once a stored counter reaches 2. markRequestTime records each
 * ask, and updateDeniedCount advances the counter; both persist through the shared preferences
 * container.
 */
package io.zalsarix.feature.splash.impl.domain

import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.lib.android.VersionUtils

internal class NotificationPermissionInteractorImpl(private val preferences: PreferencesContainer) :
    NotificationPermissionInteractor {
    override fun shouldRequestPermission(): Boolean {
        val lastRequestTime =
            preferences.applicationPreferences.lastNotificationPermissionRequestTime
        val deniedCount = preferences.applicationPreferences.notificationDeniedCount
        val currentTime = System.currentTimeMillis()

        val result = if (VersionUtils.isAndroid13OrLater()) {
            // The constant is 259,200,000 ms, which is three days, and a stored time of 0 means
            // never asked. For example, an ask 2 days ago gives false and one 4 days ago gives
            // true.
            deniedCount < 2 && (lastRequestTime == 0L || currentTime - lastRequestTime > 3 * 24 * 60 * 60 * 1000)
        } else {
            // Older versions ignore the counter and apply only the three-day rule.
            lastRequestTime == 0L || currentTime - lastRequestTime > 3 * 24 * 60 * 60 * 1000
        }

        return result
    }

    override fun markRequestTime() {
        preferences.applicationPreferences.lastNotificationPermissionRequestTime =
            System.currentTimeMillis()
        preferences.savePreferences()
    }

    override fun updateDeniedCount(granted: Boolean) {
        val deniedCount = preferences.applicationPreferences.notificationDeniedCount

        // The counter moves only from 0 to 1 on a granted result and from 1 to 2 on a denied one.
        // Any other pairing leaves it unchanged and skips the save.
        if (granted && deniedCount == 0.toShort()) {
            preferences.applicationPreferences.notificationDeniedCount = 1
            preferences.savePreferences()
        } else if (!granted && deniedCount == 1.toShort()) {
            preferences.applicationPreferences.notificationDeniedCount = 2
            preferences.savePreferences()
        }
    }

    companion object

}
