/*
 * A zero-argument action with two behaviours. Kind 0 runs the wrapped Function0. Any other kind
 * treats the target as an Activity and asks the DeeplinkCenter, obtained from the application's
 * DeeplinkApi feature, to handle DeeplinkInstance.P2P_PARAMS for that activity.
 */
package io.zalsarix.feature.aml.impl.presentation.verification;

import android.app.Activity;

import io.zalsarix.feature.deeplink.api.DeeplinkCenter;
import io.zalsarix.feature.deeplink.api.DeeplinkInstance;
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi;
import io.zalsarix.lib.core.di.FeatureContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeeplinkAction implements Function0 {
    public final int kind;
    /**
     * Holds a Function0 for kind 0 and an Activity for any other kind. A mismatch throws
     * ClassCastException in invoke.
     */
    public final Object target;

    public DeeplinkAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                Activity activity = (Activity) obj;
                // A null activity makes this a no-op that still returns Unit.
                if (activity != null) {
                    // The application object must implement FeatureContainer, or this cast throws.
                    FeatureContainer application = (FeatureContainer) activity.getApplication();
                    DeeplinkCenter center = (application == null ? null : application).getFeature(DeeplinkApi.class).getDeeplinkCenter();
                    center.handle(activity, DeeplinkInstance.P2P_PARAMS);
                }
                return Unit.INSTANCE;
        }
    }
}
