/*
 * Turns a marketing push whose noticeSubtype is "more.help" into a notification runner that opens
 * the More tab and then the help screen. Any other input yields null, including the same params
 * outside a push.
 */
package io.zalsarix.feature.more.impl.deeplink

import android.content.Intent
import io.zalsarix.feature.deeplink.api.DeeplinkGateway
import io.zalsarix.feature.deeplink.api.DeeplinkRunner
import io.zalsarix.feature.deeplink.api.OnDeeplinkListener
import io.zalsarix.feature.more.impl.presentation.help.HelpActivity
import io.zalsarix.lib.core.notification.models.PushNotice

class HelpDeeplinkListener : OnDeeplinkListener {
    override fun resolveRunner(
        params: Map<String, String>,
        fromPush: Boolean
    ): DeeplinkRunner? {
        val isTargetNotice = PushNotice.isTargetNotice("marketing", params)
        val isHelpForMoreScreen = params["noticeSubtype"] == "more.help"

        // All three checks must hold. For example, a marketing push with noticeSubtype
        // "bonus.coupon" fails here and returns null.
        return if (fromPush && isTargetNotice && isHelpForMoreScreen) {
            DeeplinkRunner(
                "HelpDeeplinkListener",
                DeeplinkGateway.NOTIFICATION,
                params,
            ) {
                requestBuilderAction(
                    proposedDeeplink = { this },
                    destination = DeeplinkableScreen.More,
                )
                // The help screen itself opens on top of the More tab.
                it.startActivity(Intent(it, HelpActivity::class.java))
            }
        } else {
            null
        }
    }
}
