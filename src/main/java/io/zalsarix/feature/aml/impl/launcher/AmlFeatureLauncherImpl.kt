/*
 * Starts the feature's screens: a plain Context opens the verification history, while a
 * BaseActivity opens the simple verification screen directly.
 */
package io.zalsarix.feature.aml.impl.launcher

import android.content.Context
import android.content.Intent
import io.zalsarix.feature.aml.api.launcher.AmlFeatureLauncher
import io.zalsarix.feature.aml.impl.presentation.history.AmlHistoryActivity
import io.zalsarix.feature.aml.impl.presentation.verification.SimpleAmlVerificationActivity
import io.zalsarix.lib.common.presentation.view.BaseActivity

class AmlFeatureLauncherImpl : AmlFeatureLauncher {
    override fun launchFromContext(context: Context) {
        context.startActivity(Intent(context, AmlHistoryActivity::class.java))
    }

    /**
     * Leads into a new verification rather than the history list.
     */
    override fun launchFromActivity(activity: BaseActivity) {
        activity.startActivity(Intent(activity, SimpleAmlVerificationActivity::class.java))
    }
}
