/*
 * Turns a push that carries deep_link_value "promo" and a deep_link_sub1 code into a runner that
 * applies that code on the Exchange screen.
 */
package io.zalsarix.feature.more.impl.deeplink

import io.zalsarix.feature.deeplink.api.DeeplinkGateway
import io.zalsarix.feature.deeplink.api.DeeplinkRunner
import io.zalsarix.feature.deeplink.api.OnDeeplinkListener

class PromoDeeplinkListener : OnDeeplinkListener {
    override fun resolveRunner(
        params: Map<String, String>,
        fromPush: Boolean
    ): DeeplinkRunner? {
        if (!fromPush || params["deep_link_value"] != "promo" || !params.containsKey("deep_link_sub1"))
            return null

        // The key check above guarantees the entry exists, so deep_link_sub1 "SPRING10" leads to
        // promo("SPRING10").
        val promocode = params["deep_link_sub1"] as String? ?: ""

        return DeeplinkRunner(
            "PromoDeeplinkListener",
            DeeplinkGateway.EXTERNAL,
            params,
        ) { requestBuilderAction({ promo(promocode) }, DeeplinkableScreen.Exchange) }
    }
}
