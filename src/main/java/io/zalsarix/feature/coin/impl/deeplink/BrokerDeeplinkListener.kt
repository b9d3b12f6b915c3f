/*
 * Builds a notification deeplink runner only when three conditions all hold: the call comes from a
 * push, PushNotice.isTargetNotice accepts the map for "broker", and requestCurrency is present and
 * non-empty. Otherwise resolveRunner returns null. The runner keeps the whole map as its payload
 * and wraps the currency in a ModelConverter.
 */
package io.zalsarix.feature.coin.impl.deeplink

import app.mapping.ModelConverter
import io.zalsarix.feature.deeplink.api.DeeplinkGateway
import io.zalsarix.feature.deeplink.api.DeeplinkRunner
import io.zalsarix.feature.deeplink.api.OnDeeplinkListener
import io.zalsarix.lib.core.notification.models.PushNotice

class BrokerDeeplinkListener : OnDeeplinkListener {
    override fun resolveRunner(map: Map<String, String>, fromPush: Boolean): DeeplinkRunner? {

        val isTargetBroker = PushNotice.isTargetNotice(
            "broker", map
        )

        // A missing key gives null here, and isNullOrEmpty below rejects both a missing and an
        // empty value.
        val routeBroker = map["requestCurrency"] as String?

        return if (fromPush && isTargetBroker && !routeBroker.isNullOrEmpty()) {
            DeeplinkRunner(
                tag = this::class.java.simpleName,
                gateway = DeeplinkGateway.NOTIFICATION,
                payload = map,
                action = ModelConverter(routeBroker, 27)
            )
        } else {
            null
        }
    }
}
