/*
 * Decides when to put the PIN unlock screen in front, and tracks only activities that are not
 * excluded. Starts and stops move startedCount, creates and destroys move createdCount, and start,
 * resume and the last stop stamp lastActiveTime. On a tracked start other than the unlock screen,
 * and only when the provider returns a non-empty string, it locks after idle past the timeout or
 * after every tracked activity was destroyed. While the unlock screen is resumed, newly created
 * tracked activities are finished.
 */
package io.zalsarix.wallet

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import io.zalsarix.feature.onboarding.impl.presentation.OnboardingActivity
import io.zalsarix.feature.pin.protection.impl.presentation.unlock.PinUnlockActivity
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixActivity
import io.zalsarix.feature.splash.impl.presentation.splash.SplashActivity
import io.zalsarix.feature.user.impl.presentation.activation.ActivationActivity
import io.zalsarix.feature.user.impl.presentation.login.SignInActivity
import io.zalsarix.feature.user.impl.presentation.recovery.RecoveryPasswordActivity
import io.zalsarix.feature.user.impl.presentation.registration.SignUpActivity
import io.zalsarix.feature.user.impl.presentation.reset.ResetPasswordActivity
import io.zalsarix.feature.user.impl.presentation.welcome.WelcomeActivity
import io.zalsarix.lib.design.system.presentation.compose.DispatchingAction
import io.zalsarix.lib.environment.BuildConfigUtils
import java.util.concurrent.TimeUnit

class ActivityWalletLifecycle(
    private val pinProvider: DispatchingAction
) : Application.ActivityLifecycleCallbacks {

    /**
     * 10 s in debug builds, 1 s otherwise, compared with foreground idle time.
     */
    private val lockTimeoutSeconds: Long = if (BuildConfigUtils.isDebug()) 10L else 1L

    /**
     * 0 means nothing tracked has run yet, or all tracked activities were destroyed.
     */
    private var lastActiveTime: Long = 0

    private var backgroundSince: Long = 0

    private var startedCount = 0
    private var createdCount = 0
    private var pinUnlockPending: Boolean = false

    companion object {
        @JvmField
        val excludedActivities =
            hashSetOf(
                SplashActivity::class.java.name,
                OnboardingActivity::class.java.name,
                TeldaTixActivity::class.java.name,
                WelcomeActivity::class.java.name,

                SignInActivity::class.java.name,
                SignUpActivity::class.java.name,
                RecoveryPasswordActivity::class.java.name,
                ResetPasswordActivity::class.java.name,
                ActivationActivity::class.java.name,
            )

        @JvmStatic
        fun isExcludedActivity(activity: Activity): Boolean {
            // Exact class-name match, so subclasses of listed activities are still tracked.
            return activity::class.java.name in excludedActivities
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (isExcludedActivity(activity)) return
        startedCount++
        if (activity !is PinUnlockActivity && !(pinProvider.invoke() as String?).isNullOrEmpty()) {
            val now = System.currentTimeMillis()
            val timeIdleForeground = now - lastActiveTime
            val timeIdleBackground = now - backgroundSince
            val timeoutExceeded = timeIdleForeground > TimeUnit.SECONDS.toMillis(lockTimeoutSeconds)
            // The count already includes this activity, so a value above 1 means another tracked
            // one is started and no lock is shown.
            val isConfigChangeStart = startedCount > 1
            // For example, in a release build a last stop 1500 ms ago exceeds 1000 ms and locks,
            // while 800 ms does not; after a full teardown it locks once 200 ms have passed since
            // the last destroy.
            if ((lastActiveTime <= 0L || timeoutExceeded) &&
                (lastActiveTime != 0L || timeIdleBackground >= 200L) &&
                !isConfigChangeStart
            ) {
                activity.startActivity(Intent(activity, PinUnlockActivity::class.java))
            }
        }

        // Stamped even when no lock fires, so the next start measures idle time from here.
        lastActiveTime = System.currentTimeMillis()
    }

    override fun onActivityResumed(activity: Activity) {
        if (isExcludedActivity(activity)) return
        if (activity is PinUnlockActivity) {
            pinUnlockPending = true
        }
        lastActiveTime = System.currentTimeMillis()
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        if (isExcludedActivity(activity)) return
        startedCount--
        if (startedCount == 0) {
            // Only the last stop stamps the time, so idle runs from when the whole app left the
            // screen.
            lastActiveTime = System.currentTimeMillis()
        }
        if (activity is PinUnlockActivity) {
            pinUnlockPending = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        if (isExcludedActivity(activity)) return
        createdCount--
        if (createdCount == 0) {
            lastActiveTime = 0L
            backgroundSince = System.currentTimeMillis()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (isExcludedActivity(activity))return
        if (pinUnlockPending) {
            // The activity is still counted below, so its later destroy keeps createdCount
            // balanced.
            activity.finish()
        }
        createdCount++
    }
}
