/*
 * Routes each incoming push data map through version filters, an ordered list of payload handlers,
 * the registered subscribers and finally a default title/text notification. dispatchMessage stores
 * the payload and creates channels only after both version checks pass. The first handler
 * returning true, or the first subscriber whose matches returns true, ends dispatch.
 * clearNotifications lazily initializes DTDMessaging and starts its push service. The initialized
 * and pushServiceStarted flags make these steps happen at most once per instance.
 */
package io.zalsarix.feature.push.impl.domain

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import com.eltenix.push.external.DTDActionButton
import com.eltenix.push.external.DTDMessaging
import com.eltenix.push.external.DTDPushListener
import com.eltenix.push.external.DTDPushMessage
import io.zalsarix.feature.push.api.PayloadSubscriber
import io.zalsarix.feature.push.api.domain.PushInteractor
import io.zalsarix.feature.push.impl.channel.createPushChannels
import io.zalsarix.feature.push.impl.payload.handler.api.PushPayloadHandler
import io.zalsarix.feature.push.impl.showTitleTextNotification2
import io.zalsarix.lib.android.VersionUtils
import timber.log.Timber

@SuppressLint("MissingPermission")
class PushInteractorImpl(
    private val currentCode: Int,
    private val handlers: List<PushPayloadHandler>,
    private val repository: PushRepository
) : PushInteractor {

    /**
     * Set only after startPushService runs, so while notification permission is missing each later
     * clearNotifications call checks it again.
     */
    private var pushServiceStarted: Boolean = false

    private var initialized = false

    /**
     * A linked set offers payloads to subscribers in subscription order, and an equal subscriber
     * is kept only once.
     */
    private val subscribers = linkedSetOf<PayloadSubscriber>()

    /**
     * Every callback only logs. The listener is registered just before startPushService.
     */
    private val elteNixPushListener = object : DTDPushListener {

        override fun onPushNotificationOpened(pushMessage: DTDPushMessage?, button: DTDActionButton?) {
            Timber.tag("sys_push").i("onPushNotificationOpened(pushMessage=${pushMessage})")
        }

        override fun onPushNotificationReceived(message: MutableMap<String, String>?) {
            Timber.tag("sys_push").i("onPushNotificationReceived(message=${message})")
        }

        override fun onPushServiceRegistrationFailed(error: String?) {
            Timber.tag("sys_push").i("onPushServiceRegistrationFailed(error=${error})")
        }

        override fun onPushServiceRegistrationSuccessful(deviceId: String?) {
            Timber.tag("sys_push").i("onPushServiceRegistrationSuccessful(deviceId=${deviceId})")
        }
    }

    override fun unsubscribe(subscriber: PayloadSubscriber) {
        Timber.tag("sys_push").i("PushInteractorImpl.unsubscribe(${subscriber.key})")
        subscribers.remove(subscriber)
    }

    override fun subscribe(subscriber: PayloadSubscriber) {
        Timber.tag("sys_push").i("PushInteractorImpl.subscribe(${subscriber.key})")
        subscribers.add(subscriber)
    }

    override fun dispatchMessage(context: Context, additionalData: Map<String, String>) {
        Timber.tag("sys_push").i("PushInteractorImpl.onPushReceived(${additionalData})")

        // Exact-match filter: with currentCode 41, "42" drops the message and "41" passes. A
        // missing or non-numeric value skips the check.
        additionalData["requested_code"]?.toIntOrNull()?.let { requestedCode ->
            if (requestedCode != currentCode) {
                return
            }
        }

        // Minimum-code filter: with currentCode 41, "40" drops the message, while "41" or "50"
        // pass.
        additionalData["less_code"]?.toIntOrNull()?.let { requestedVersion ->
            if (requestedVersion < currentCode) {
                return
            }
        }

        // Stored before any handler runs, so the payload is saved even if nothing is shown later.
        repository.storePayload(additionalData)
        createPushChannels(context)

        // List order is priority. The first handler returning true ends dispatch, so subscribers
        // and the fallback notification are skipped.
        for (handler in handlers) {
            if (handler.handle(context, additionalData)) {
                Timber.tag("sys_push").i("PushInteractorImpl. Try use ${handler.javaClass.simpleName} success")
                return
            } else {
                Timber.tag("sys_push").i("PushInteractorImpl. Try use ${handler.javaClass.simpleName} failed")
            }
        }

        val title = additionalData["title"] ?: ""
        val msg = additionalData["text"] ?: ""
        // With neither title nor text, subscribers are not consulted and nothing is shown.
        if (title.isEmpty() && msg.isEmpty()) {
            return
        }

        var handled = false

        if (subscribers.isNotEmpty()) {
            for (subscriber in subscribers) {
                // Reassigned on each pass, and the loop breaks on the first true, so it reflects
                // the last subscriber tried.
                handled = subscriber.matches(additionalData)
                Timber.tag("sys_push").i("${subscriber.key}.handle -> $handled for thread ${Thread.currentThread().name}")
                if (handled) {
                    break
                }
            }
        }

        if (handled) {
            return
        }

        showTitleTextNotification2(ctx = context, title = title, text = msg, data = additionalData)
    }

    /**
     * Despite the name, it initializes the SDK on first call and starts the push service once
     * permission allows.
     */
    override fun clearNotifications(context: Context) {
        // Init  sdk if need
        if (!initialized) {
            Timber.tag("sys_push").i("DTDMessaging will initialize")
            DTDMessaging.initialize(context)
            initialized = true
        }

        // Start PushService if need
        if (!pushServiceStarted) {
            // On Android 13 and later, POST_NOTIFICATIONS must be granted. Older versions always
            // start the service.
            val needStartPushService =
                if (VersionUtils.isAndroid13OrLater()) {
                    context.checkCallingOrSelfPermission(
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    true
                }

            if (needStartPushService) {
                Timber.tag("sys_push").i("DTDMessaging.startPushService() will call")
                DTDMessaging.setPushListener(elteNixPushListener)
                DTDMessaging.startPushService()
                pushServiceStarted = true
            } else {
                Timber.tag("sys_push").i("DTDMessaging.startPushService() was skipped")
            }

        }

    }
}
