/*
 * Holds the push dependencies and a long-lived coroutine scope shared with
 * PushServiceDelegateImpl. It returns the cached push token, or else fetches one from Firebase,
 * stores it and returns it.
 */
package io.zalsarix.feature.push.impl

import com.google.firebase.messaging.FirebaseMessaging
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.push.impl.domain.PushRepository
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class PushTokenStorage(
    val dispatchers: DispatchersProvider,
    val preferences: PreferencesContainer,
    val repository: PushRepository,
    val tokenStorage: TokenStorage
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later token updates
     * still run.
     */
    val scope = CoroutineScope(SupervisorJob())

    suspend fun obtainToken(): String? {
        val data = preferences.devicePreferences.pushToken
        // Null and empty both count as no cached token and lead to a Firebase fetch.
        if (!data.isNullOrEmpty()) {
            return data
        }

        return runCatching {
            // Waits at most 20 seconds for Firebase to hand out a token
            withTimeout(20000L) {
                FirebaseMessaging.getInstance().token.await()
            }
        }.mapCatching {
            Timber.tag("sys_push").d("Токен успешно получен из слушателя: $it")
            val devicePreferences = preferences.devicePreferences
            devicePreferences.pushToken = it
            preferences.saveDevicePreferences()
            it
        }.getOrElse {
            // Throwables that are not Exceptions, such as Errors, are rethrown without being
            // reported.
            if (it !is Exception) throw it
            Timber.tag("sys_push").d("Ошибка получения токена $it")
            Analytics.trackEvent(
                "push_receive_failed", mapOf(
                    "cause" to it.message.orEmpty()
                )
            )
            // Failures are rethrown after reporting, so a failed fetch ends in an exception, never
            // a fallback value.
            throw it
        }
    }
}
