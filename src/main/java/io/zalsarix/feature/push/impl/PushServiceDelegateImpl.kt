/*
 * Handles service callbacks. A new token is saved locally at once, then sent to the backend only
 * when a session exists. A failed send is logged and reported to Analytics. Messages go to
 * PushInteractor for routing.
 */
package io.zalsarix.feature.push.impl

import android.content.Context
import io.zalsarix.feature.push.api.PushServiceDelegate
import io.zalsarix.feature.push.api.domain.PushInteractor
import io.zalsarix.feature.push.api.models.PushMessage
import io.zalsarix.feature.push.api.models.PushToken
import io.zalsarix.lib.analytics.Analytics
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException

class PushServiceDelegateImpl(
    private val interactor: PushInteractor,
    private val storage: PushTokenStorage
) : PushServiceDelegate {

    /**
     * Returns at once; the work runs on the storage scope with the IO dispatcher.
     */
    override fun onNewToken(token: PushToken) {
        val data = token.token
        storage.scope.launch(storage.dispatchers.ioScheduler) {

            Timber.tag("sys_push")
                .i("Токен успешно получен из сервиса пушей")

            val preferences = storage.preferences
            val devicePreferences = preferences.devicePreferences
            // The token is saved before the session check, so obtainToken can later return it from
            // preferences even if it was never sent.
            devicePreferences.pushToken = data
            preferences.saveDevicePreferences()

            Timber.tag("sys_push").i("Токен сохранен локально")

            // With no session the coroutine stops here, and the backend never receives this token.
            if (!storage.tokenStorage.isAuthorized()) {
                Timber.tag("sys_push").i("Нет сессии, не отправляем токен на бек")
                return@launch
            }

            Timber.tag("sys_push").i("Есть сессия, отправим токен на бек")
            runCatching {
                storage.repository.syncCampaign(storage.tokenStorage.getLogin2(), data)
            }.onSuccess {
                Timber.tag("sys_push").d("Токен успешно отправлен $it")
            }.onFailure {
                // Cancellation is rethrown so it ends the coroutine instead of being reported as a
                // send failure.
                if (it is CancellationException) throw it

                Timber.tag("sys_push").d(it, "Не удалось отправить токен")
                // The cause is the message of a wrapping Exception, which is the original
                // throwable's toString, i.e. its class name plus its message.
                Analytics.trackEvent(
                    "push_send_failed", mapOf(
                        "cause" to Exception(it).message.orEmpty()
                    )
                )
            }
        }
    }

    /**
     * Only the message's data map is passed on.
     */
    override fun onMessage(context: Context, pushMessage: PushMessage) {
        interactor.dispatchMessage(context, pushMessage.dataMap)
    }
}
