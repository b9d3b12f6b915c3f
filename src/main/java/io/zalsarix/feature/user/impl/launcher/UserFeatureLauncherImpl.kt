/*
 * Opens the user feature's screens by starting explicit intents from the caller's context. Sign-in
 * always opens in a fresh task. Welcome opens in one only when the flag is true.
 */
package io.zalsarix.feature.user.impl.launcher

import android.content.Context
import android.content.Intent
import io.zalsarix.feature.user.api.launcher.UserFeatureLauncher
import io.zalsarix.feature.user.impl.presentation.login.SignInActivity
import io.zalsarix.feature.user.impl.presentation.welcome.WelcomeActivity

class UserFeatureLauncherImpl : UserFeatureLauncher {

    override fun launchWithRoute(context: Context, login: String?) {
        val intent =
            Intent(
                context,
                SignInActivity::class.java
            ).apply {
                // A null login is still put as an extra, with a null value.
                putExtra("EXTRA_LOGIN", login)
                // Clearing the task leaves sign-in as its only screen, so Back exits rather than
                // returning to earlier screens.
                setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK,
                )
            }
        context.startActivity(intent)
    }

    override fun launchWithFlag(context: Context, flag: Boolean) {
        val intent =
            Intent(
                context,
                WelcomeActivity::class.java
            ).apply {
                flag.let {
                    if (flag) {
                        setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        )
                    }
                }
            }

        context.startActivity(intent)
    }
}
