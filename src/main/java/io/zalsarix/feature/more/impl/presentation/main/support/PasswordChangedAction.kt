package io.zalsarix.feature.more.impl.presentation.main.support

import android.app.Activity
import android.content.Context
import io.zalsarix.feature.user.api.di.UserFeatureApi
import io.zalsarix.lib.android.FeatureUtils

/**
 * Runs when the password step reports a changed password (it hands on the account's login): the
 * old sessions no longer hold, so sign-in opens with that login as a fresh task and the screen
 * that hosted the flow closes.
 */
class PasswordChangedAction(private val context: Context, private val activity: Activity?) : (String) -> Unit {
    override fun invoke(login: String) {
        FeatureUtils.getFeature(context, UserFeatureApi::class.java).userFeatureLauncher.launchWithRoute(context, login)
        activity?.finish()
    }
}
