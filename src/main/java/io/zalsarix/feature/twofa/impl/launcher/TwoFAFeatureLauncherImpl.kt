/*
 * Maps each public launch call to a concrete 2FA activity, so callers outside the module depend
 * only on the TwoFAFeatureLauncher interface. The four launch methods start their activity at once
 * from the given context with an explicit intent and no extras. createProtectionIntent only builds
 * the intent and leaves it to the caller to start it.
 */
package io.zalsarix.feature.twofa.impl.launcher

import android.content.Context
import android.content.Intent

import io.zalsarix.feature.twofa.api.launcher.TwoFAFeatureLauncher
import io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation.view.TwoFaProtectionActivity
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailActivity
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleActivity
import io.zalsarix.feature.twofa.impl.presentation.more.main.MainTwoFaActivity
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableActivity

class TwoFAFeatureLauncherImpl : TwoFAFeatureLauncher {

    override fun launchPhoneDisable(context: Context) {
        context.startActivity(
            Intent(context, TwoFaPhoneDisableActivity::class.java)
        )
    }

    override fun createProtectionIntent(context: Context, type: Int): Intent {
        return Intent(context, TwoFaProtectionActivity::class.java).apply {
            // The type travels under the literal key "EXTRA_TYPE", so anything reading it must use
            // that exact string.
            putExtra("EXTRA_TYPE", type)
        }
    }

    override fun launchEmail(context: Context) {
        context.startActivity(
            Intent(context, TwoFaEmailActivity::class.java)
        )
    }
    override fun launchMainTwoFa(context: Context){
        context.startActivity(
            Intent(context, MainTwoFaActivity::class.java)
        )
    }
    override fun launchGoogle(context: Context) {
        context.startActivity(
            Intent(context, TwoFaGoogleActivity::class.java)
        )
    }
}
