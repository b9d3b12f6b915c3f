/*
 * Turns a marketing push whose noticeSubtype is "bonus.coupon" into a notification runner that
 * sends the user to the Bonus screen. The push params are kept as the proposed deeplink. Anything
 * else yields null, so this listener takes no part.
 */
package io.zalsarix.feature.more.impl.deeplink

import io.zalsarix.feature.deeplink.api.DeeplinkGateway
import io.zalsarix.feature.deeplink.api.DeeplinkRunner
import io.zalsarix.feature.deeplink.api.OnDeeplinkListener
import io.zalsarix.lib.core.notification.models.PushNotice

class PromoMarketingDeeplinkListener : OnDeeplinkListener {
    override fun resolveRunner(
        params: Map<String, String>,
        fromPush: Boolean
    ): DeeplinkRunner? {
        val isTargetNotice = PushNotice.isTargetNotice("marketing", params)
        val isCouponForBonusScreen = params["noticeSubtype"] == "bonus.coupon"

        return if (fromPush && isTargetNotice && isCouponForBonusScreen) {
            DeeplinkRunner(
                "PromoMarketingDeeplinkListener",
                DeeplinkGateway.NOTIFICATION,
                params,
            ) {
                requestBuilderAction(
                    proposedDeeplink = { this },
                    destination = DeeplinkableScreen.Bonus,
                )
            }
        } else {
            null
        }
    }
}
