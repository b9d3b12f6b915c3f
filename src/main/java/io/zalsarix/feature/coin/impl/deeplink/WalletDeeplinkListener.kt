/*
 * Builds a notification deeplink runner for wallet pushes. All three conditions must hold:
 * fromPush is true, PushNotice.isTargetNotice accepts the map for "wallet", and the currency entry
 * is non-empty. Otherwise resolveRunner returns null. The runner carries the full map as its
 * payload and wraps the currency in a ModelConverter.
 */
package io.zalsarix.feature.coin.impl.deeplink

import app.mapping.ModelConverter
import io.zalsarix.feature.deeplink.api.DeeplinkGateway
import io.zalsarix.feature.deeplink.api.DeeplinkRunner
import io.zalsarix.feature.deeplink.api.OnDeeplinkListener
import io.zalsarix.lib.core.notification.models.PushNotice

class WalletDeeplinkListener : OnDeeplinkListener {
    override fun resolveRunner(map: Map<String, String>, fromPush: Boolean): DeeplinkRunner? {

        val isTargetWallet =
            PushNotice.isTargetNotice(
                notice = "wallet",
                payload = map
            )

        // An absent currency key yields null, and the check below treats null and empty alike.
        val currencyWallet = map["currency"] as String?

        return if (fromPush && isTargetWallet && !currencyWallet.isNullOrEmpty()) {
            // The tag is the runtime class's simple name, which is always WalletDeeplinkListener
            // because the class is final.
            DeeplinkRunner(
                tag = this::class.java.simpleName,
                gateway = DeeplinkGateway.NOTIFICATION,
                payload = map,
                action = ModelConverter(currencyWallet, 28)
            )
        } else {
            null
        }
    }
}
