/*
 * Claims a deeplink only when success is false and internal_route is exactly "welcome". It returns
 * an INTERNAL-gateway runner that carries the whole map as payload.
 */
package io.zalsarix.feature.user.impl.deeplink

import io.zalsarix.feature.deeplink.api.DeeplinkGateway
import io.zalsarix.feature.deeplink.api.DeeplinkRunner
import io.zalsarix.feature.deeplink.api.OnDeeplinkListener
import io.zalsarix.feature.user.api.di.UserFeatureApi
import io.zalsarix.lib.android.FeatureUtils

internal class WelcomeInternalDeeplinkListener : OnDeeplinkListener {

    override fun resolveRunner(values: Map<String, String>, success: Boolean): DeeplinkRunner? {
        return if (!success && values["internal_route"] == "welcome") {
            // The runner looks up UserFeatureApi from the context only when it runs, then calls
            // launchWithFlag with false.
            DeeplinkRunner(
                tag = WelcomeInternalDeeplinkListener::class.java.simpleName,
                gateway = DeeplinkGateway.INTERNAL,
                payload = values
            ) { context ->
                FeatureUtils.getFeature(context, UserFeatureApi::class.java).userFeatureLauncher.launchWithFlag(context, false)
            }
        } else {
            // A different route, a missing key, or success being true all give null, so this
            // listener offers no runner.
            null
        }
    }

}
