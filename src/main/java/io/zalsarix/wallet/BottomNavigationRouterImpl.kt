package io.zalsarix.wallet

import android.content.Context
import io.zalsarix.feature.more.api.di.MoreFeatureApi
import io.zalsarix.feature.root.api.di.RootFeatureApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.bottom.navigation.router.BottomNavigationRouter

class BottomNavigationRouterImpl : BottomNavigationRouter {

    override fun attachBottomNavigation(context: Context) {
        // Both methods launch a screen: attach uses the RootFeatureApi launcher, and detach uses
        // the MoreFeatureApi one.
        FeatureUtils.getFeature(context, RootFeatureApi::class.java).launcher.launch(context,false)
    }

    override fun detachBottomNavigation(context: Context) {
        FeatureUtils.getFeature(context, RootFeatureApi::class.java).launcher.launch(context,false)
    }
}
