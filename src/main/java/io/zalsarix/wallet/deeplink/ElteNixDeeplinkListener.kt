package io.zalsarix.wallet.deeplink

import android.content.Context
import app.deeplink.handler.ElteNixClickHandler
import io.zalsarix.feature.deeplink.api.DeeplinkGateway
import io.zalsarix.feature.deeplink.api.DeeplinkRunner
import io.zalsarix.feature.deeplink.api.OnDeeplinkListener

/**
 * Links sent by the analytics service's pushes: `_d` holds a deeplink into the app, `_u` a page
 * of the service. Either one is opened with a VIEW intent.
 */
class ElteNixDeeplinkListener : OnDeeplinkListener {

    @Suppress("UNCHECKED_CAST")
    override fun resolveRunner(params: Map<String, String>, fromCache: Boolean): DeeplinkRunner? {
        val kind = when {
            params.containsKey("_d") -> 0
            params.containsKey("_u") -> 1
            else -> return null
        }
        val link = if (kind == 0) params.getValue("_d") else params.getValue("_u")
        return DeeplinkRunner(
            ElteNixDeeplinkListener::class.java.simpleName,
            DeeplinkGateway.NOTIFICATION,
            params,
            ElteNixClickHandler(kind, link, params) as (Context) -> Unit
        )
    }

    companion object {
        @JvmField
        val variant: Int = 0
    }
}
