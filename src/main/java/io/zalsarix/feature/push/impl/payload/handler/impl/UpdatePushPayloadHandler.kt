/*
 * Handles "update" notices by showing a notification that opens the store details page for the
 * package named in the string resource. Any other notice returns false and is passed on.
 */
package io.zalsarix.feature.push.impl.payload.handler.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.casheron.R
import io.zalsarix.feature.push.impl.payload.handler.api.PushPayloadHandler
import io.zalsarix.feature.push.impl.showTitleTextNotification2
import io.zalsarix.lib.core.notification.models.PushNotice

class UpdatePushPayloadHandler(

) : PushPayloadHandler {

    override fun handle(context: Context, additionalData: Map<String, String>): Boolean {
        if (PushNotice.isTargetNotice("update", additionalData)) {

            val title = additionalData["title"] ?: ""
            val msg = additionalData["text"] ?: ""
            // Either value suffices. Missing values become empty strings, so "title" only still
            // shows.
            if (title.isNotEmpty() || msg.isNotEmpty()) {
                val packageName = context.getString(R.string.wallet_package_name)
                // The market URI targets the package name from resources, not necessarily the
                // running app's package.
                val onPressIntent: Intent? = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "market://details?id=$packageName"
                    )
                )

                showTitleTextNotification2(
                    ctx = context,
                    title = title,
                    text = msg,
                    data = additionalData,
                    intent = onPressIntent,
                )
            }

            // An update notice is consumed even when nothing was shown. This keeps it from the
            // default notification.
            return true
        } else {
            return false
        }
    }
}
