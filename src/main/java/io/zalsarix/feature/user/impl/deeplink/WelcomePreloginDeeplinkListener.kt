/*
 * Claims deeplinks that arrive with success false and contain a _prelogin key. It returns a
 * NOTIFICATION-gateway runner that opens the user feature through launchWithFlag(context, true).
 */
package io.zalsarix.feature.user.impl.deeplink

import io.zalsarix.feature.deeplink.api.DeeplinkGateway
import io.zalsarix.feature.deeplink.api.DeeplinkRunner
import io.zalsarix.feature.deeplink.api.OnDeeplinkListener
import io.zalsarix.feature.user.api.di.UserFeatureApi
import io.zalsarix.lib.android.FeatureUtils

internal class WelcomePreloginDeeplinkListener : OnDeeplinkListener {
    override fun resolveRunner(values: Map<String, String>, success: Boolean): DeeplinkRunner? {

        // Only the key's presence is tested, so an empty or any other value still matches.
        if(!success && values.containsKey("_prelogin")){
            return DeeplinkRunner(
                tag = WelcomePreloginDeeplinkListener::class.java.simpleName,
                gateway = DeeplinkGateway.NOTIFICATION,
                payload = values){ context->
                FeatureUtils.getFeature(context, UserFeatureApi::class.java).userFeatureLauncher.launchWithFlag(context, true)
            }
        }
        // If success is true or the _prelogin key is absent, the result is null.
        return null
    }
}
