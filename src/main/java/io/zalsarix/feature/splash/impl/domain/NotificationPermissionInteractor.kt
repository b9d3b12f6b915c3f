package io.zalsarix.feature.splash.impl.domain

/**
 * Decides when the splash asks for the notification permission again, and remembers the answers.
 */
internal interface NotificationPermissionInteractor {

    fun shouldRequestPermission(): Boolean

    fun markRequestTime()

    fun updateDeniedCount(granted: Boolean)
}
