/*
 * Turns a NOTICE push payload into a runner that opens the notice detail screen, and ignores every
 * other payload.
 */
package io.zalsarix.feature.system.message.impl.deeplink

import android.content.Intent
import io.zalsarix.feature.deeplink.api.DeeplinkGateway
import io.zalsarix.feature.deeplink.api.DeeplinkRunner
import io.zalsarix.feature.deeplink.api.OnDeeplinkListener
import io.zalsarix.feature.system.message.impl.presentation.item.NoticeActivity
import io.zalsarix.lib.core.notification.models.PushNotice
import io.zalsarix.lib.entity.models.parcelable.SystemMessage
import io.zalsarix.lib.entity.models.parcelable.SystemMessageCategory

/**
 * @Deeplink Notice
 */

class SystemMessageDeeplinkListener: OnDeeplinkListener {
    /**
     * Returns null unless it is called during the init phase and PushNotice.isTargetNotice matches
     * the payload as a NOTICE.
     */
    override fun resolveRunner(
        payload: Map<String, String>,
        initPhase: Boolean
    ): DeeplinkRunner? {
        if (
            initPhase
            && PushNotice.isTargetNotice("NOTICE", payload)
        ) {
            // Absent keys become empty strings. The date is the time of receipt, not a payload
            // value, and status NEW makes the detail screen mark the notice read.
            val message = SystemMessage(
                guid = (payload["guid"] as String?) ?: "",
                subject = (payload["title"] as String?) ?: "",
                date = System.currentTimeMillis(),
                status = "NEW",
                message = (payload["text"] as String?) ?: "",
                category = SystemMessageCategory(
                    id = (payload["category_id"] as String?) ?: "",
                    title = (payload["category_title"] as String?) ?: ""
                )
            )
            // The action hands the message to NoticeActivity under SYSTEM_MESSAGE, the same key
            // NoticeViewModel reads back from its SavedStateHandle.
            return DeeplinkRunner(
                tag = "SystemMessageDeeplinkListener",
                gateway = DeeplinkGateway.NOTIFICATION,
                payload = payload,
                action = { context ->
                    context.startActivity(
                        Intent(context, NoticeActivity::class.java).putExtra("SYSTEM_MESSAGE", message)
                    )
                }
            )
        }
        return null
    }
}
