/*
 * Routes bottom-navigation attach and detach requests to the root feature's launcher, both with
 * the same false argument.
 */
package io.zalsarix.wallet

import android.content.Context
import io.zalsarix.feature.more.impl.deeplink.DeeplinkRequest
import io.zalsarix.feature.more.impl.deeplink.DeeplinkableScreen
import io.zalsarix.feature.root.api.di.RootFeatureApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.bottom.navigation.router.BottomNavigationRouter

class BottomNavigationRouterImpl : BottomNavigationRouter {

    override fun attachBottomNavigation(context: Context) {
        FeatureUtils.getFeature(context, RootFeatureApi::class.java).launcher.launch(context,false)
    }

    override fun detachBottomNavigation(context: Context) {
        // Detach differs only by queuing a pending request for the More screen, and it is stored
        // before launch is called.
        DeeplinkRequest.pending.value = DeeplinkRequest(DeeplinkableScreen.More)
        FeatureUtils.getFeature(context, RootFeatureApi::class.java).launcher.launch(context,false)
    }
}
