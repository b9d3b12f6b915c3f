/*
 * Opens the system-message list screen when the feature is launched.
 */
package io.zalsarix.feature.system.message.impl.launcher

import android.content.Context
import android.content.Intent

import io.zalsarix.feature.system.message.api.launcher.SystemMessageFeatureLauncher
import io.zalsarix.feature.system.message.impl.presentation.list.SystemMessageListActivity

internal class SystemMessageFeatureLauncherImpl : SystemMessageFeatureLauncher {

    /**
     * Sends an explicit intent with no extras or flags, through whichever context the caller
     * passes.
     */
    override fun launch(context: Context) {
        context.startActivity(
            Intent(
                context,
                SystemMessageListActivity::class.java
            )
        )
    }
}
