package io.zalsarix.feature.splash.impl.domain

/**
 * For non-release builds: asks on every start and keeps no record, so the request can be tried
 * again and again.
 */
internal class FakeNotificationPermissionInteractor : NotificationPermissionInteractor {

    override fun shouldRequestPermission(): Boolean = true

    override fun markRequestTime() = Unit

    override fun updateDeniedCount(granted: Boolean) = Unit
}
