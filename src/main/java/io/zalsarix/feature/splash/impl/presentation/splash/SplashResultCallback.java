/*
 * Activity-result callback for the splash activity whose variant selects one of two behaviours.
 * Variant 0 receives a Boolean, refreshes the push card in Analytics and reports the flag to the
 * view model. Only when that flag is true does it also initialise Analytics and clear
 * notifications through the push feature. Any other variant receives an ActivityResult, logs it,
 * and reports whether the result code was RESULT_OK.
 */
package io.zalsarix.feature.splash.impl.presentation.splash;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.zalsarix.feature.push.api.di.PushFeatureApi;
import io.zalsarix.lib.analytics.Analytics;
import io.zalsarix.lib.core.di.FeatureContainer;

import timber.log.Timber;

public final class SplashResultCallback implements ActivityResultCallback {
    // 0: notification permission result; otherwise: activity result
    public final int variant;
    public final SplashActivity activity;

    public SplashResultCallback(SplashActivity splashActivity, int i) {
        this.variant = i;
        this.activity = splashActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.variant;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                // The cast assumes the payload is a Boolean, so any other payload throws
                // ClassCastException before anything is reported.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SplashActivity.Companion companion = SplashActivity.Companion;
                Analytics.INSTANCE.getClass();
                // The push card is updated before the view model learns of the result, and this
                // happens for both true and false.
                Analytics.updatePushCard(splashActivity);
                splashActivity.getViewModel().onNotificationsEnabled(booleanValue);
                if (booleanValue) {
                    // When the flag is true, Analytics is initialised first and existing
                    // notifications are cleared afterwards. This step relies on the application
                    // context implementing FeatureContainer, and otherwise the cast throws
                    // ClassCastException.
                    Analytics.init(splashActivity);
                    ((FeatureContainer) splashActivity.getApplicationContext()).getFeature(PushFeatureApi.class).getPushInteractor().clearNotifications(splashActivity);
                    return;
                }
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                SplashActivity.Companion companion2 = SplashActivity.Companion;
                Timber.Forest forest = Timber.Forest;
                // In Timber, tag applies only to the next log call, so it has to stay directly
                // before the info line.
                forest.tag("sys_splash");
                forest.i("notificationLauncher::result");
                // The value -1 is Activity.RESULT_OK, so a cancelled result with code 0 reports
                // false.
                splashActivity.getViewModel().onNotificationsEnabled(activityResult.getResultCode() == -1);
                return;
        }
    }
}
