/*
 * Builds a runner that opens the AML history screen when a deeplink action comes from a push
 * notification aimed at "aml". Any other action, including an aml action that was not opened from
 * a notification, gets no runner.
 */
package io.zalsarix.feature.aml.impl.deeplink

import android.content.Intent
import io.zalsarix.feature.aml.impl.presentation.history.AmlHistoryActivity
import io.zalsarix.feature.deeplink.api.DeeplinkGateway
import io.zalsarix.feature.deeplink.api.DeeplinkRunner
import io.zalsarix.feature.deeplink.api.OnDeeplinkListener
import io.zalsarix.lib.core.notification.models.PushNotice

class AmlDeeplinkListener : OnDeeplinkListener {
    override fun resolveRunner(action: Map<String, String>, isFromNotification: Boolean): DeeplinkRunner? =
        if (isFromNotification && PushNotice.isTargetNotice("aml", action)) {
            DeeplinkRunner(
                "AmlDeeplinkListener",
                DeeplinkGateway.NOTIFICATION,
                action,
                // Opens the AML history screen
                { context -> context.startActivity(Intent(context, AmlHistoryActivity::class.java)) },
            )
        } else {
            // Null means this listener does not handle the action.
            null
        }
}
