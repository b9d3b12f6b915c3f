/*
 * Receives Firebase messages and tokens and routes each to either the Intercom client or the push
 * feature's delegate. A message is logged first, along with its notification title and body when
 * one is present. The message data then decides the routing. A new token is always sent to both
 * receivers, the push feature first.
 */
package io.zalsarix.wallet.legacy.notification

import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage
import io.zalsarix.feature.push.api.di.PushFeatureApi
import io.zalsarix.feature.push.api.models.PushMessage
import io.zalsarix.feature.push.api.models.PushServiceType
import io.zalsarix.feature.push.api.models.PushToken
import io.zalsarix.lib.android.FeatureUtils
import io.intercom.android.sdk.push.IntercomPushClient
import timber.log.Timber

/**
 * Entry point for receiving notifications. Intercom pushes go to the Intercom client,
 * everything else is delegated to the push feature.
 */
class PushService : FirebaseMessagingService() {
    /**
     * One client per service instance, shared by message routing and token forwarding.
     */
    val intercomClient = IntercomPushClient()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.tag("sys_push").d("PushService.onMessageReceived(${remoteMessage.data})")

        // Builds the notification from the raw bundle when it has not been parsed yet
        var data = remoteMessage.toIntent().extras ?: Bundle()
        var tmpNotification = remoteMessage.notification
        // tmpNotification only feeds the log line below, and routing never depends on it.
        if (tmpNotification == null && NotificationParams.isNotification(data)) {
            tmpNotification = remoteMessage.notification
        }
        if (tmpNotification != null) {
            Timber.tag("sys_push").d("PushService.onMessageReceived has Notification Body(title=${tmpNotification.title} body=${tmpNotification.body})")
        }

        var message = remoteMessage.data
        // Intercom pushes go to the Intercom client with the application context and never reach
        // the push feature delegate.
        if (intercomClient.isIntercomPush(message)) {
            intercomClient.handlePush(application, remoteMessage.data)
        } else {
            // Every other message is wrapped with its raw data map and tagged FIREBASE before
            // reaching the delegate.
            FeatureUtils.getFeature(baseContext, PushFeatureApi::class.java).getPushServiceDelegate().onMessage(
                this.baseContext,
                PushMessage(dataMap = remoteMessage.data, pushServiceType = PushServiceType.FIREBASE)
            )
        }
    }

    override fun onNewToken(s: String) {
        Timber.tag("sys_push").d("PushService.onNewToken($s)")

        FeatureUtils.getFeature(baseContext, PushFeatureApi::class.java).getPushServiceDelegate().onNewToken(
            PushToken(
                token = s,
                pushServiceType = PushServiceType.FIREBASE
            )
        )
        // This runs after the push feature call, so if that lookup or call throws, Intercom never
        // receives the token.
        intercomClient.sendTokenToIntercom(application, s)
    }
}
