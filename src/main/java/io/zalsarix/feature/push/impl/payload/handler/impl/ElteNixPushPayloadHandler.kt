/*
 * Claims every payload containing the "_k" key, whatever else it holds. A notification on the INFO
 * channel is shown only when marketing notifications are enabled and a title or alert is present.
 * Because kDetected is returned regardless, such payloads never reach later handlers or the
 * default notification, even when nothing is shown.
 */
package io.zalsarix.feature.push.impl.payload.handler.impl

import android.content.Context
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.push.impl.payload.handler.api.PushPayloadHandler
import io.zalsarix.feature.push.impl.showTitleTextNotification2
import io.zalsarix.lib.core.notification.models.PushChannel

class ElteNixPushPayloadHandler(
    private val preferences: PreferencesContainer
) : PushPayloadHandler {

    override fun handle(context: Context, additionalData: Map<String, String>): Boolean {
        val kDetected = additionalData.containsKey("_k")

        if (kDetected && preferences.applicationPreferences.isMarketingNotificationsEnabled) {
            val title = additionalData["title"]
            val message = additionalData["alert"]
            // Either value alone is enough. The missing one is passed as null.
            if (title != null || message != null) {
                showTitleTextNotification2(
                    ctx = context,
                    title = title,
                    text = message,
                    data = additionalData,
                    channel = PushChannel.INFO
                )
            }
        }

        return kDetected
    }

    private companion object {
    }
}
