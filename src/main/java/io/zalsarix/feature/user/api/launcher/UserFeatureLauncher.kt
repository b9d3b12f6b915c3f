package io.zalsarix.feature.user.api.launcher

import android.content.Context

// Используется для перейти на экраны UserFeatures
interface UserFeatureLauncher {

    /**
     * Route may be null, so implementations must handle a launch with no route.
     */
    fun launchWithRoute(context: Context, route: String?)

    fun launchWithFlag(context: Context, needDeactivateUserAfterPasswordReset: Boolean)
}
