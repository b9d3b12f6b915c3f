/*
 * Runs one of three click actions picked by the variant and returns Unit. Variants 0 and 1 write
 * true or false into the target as a MutableState; any other variant treats the target as a
 * Context and opens the debug router looked up for it.
 */
package io.zalsarix.feature.user.impl.presentation.welcome;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import io.zalsarix.feature.debug.api.di.DebugFeatureApi;
import io.zalsarix.lib.android.FeatureUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WelcomeAction implements Function0 {
    /**
     * The target's runtime type must match this variant's branch, otherwise the cast in invoke
     * throws ClassCastException.
     */
    public final int variant;
    public final Object target;

    public WelcomeAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context;
        switch (this.variant) {
            case 0:
                MutableState mutableState = (MutableState) this.target;
                mutableState.setValue(Boolean.TRUE);
                break;
            case 1:
                MutableState mutableState2 = (MutableState) this.target;
                mutableState2.setValue(Boolean.FALSE);
                break;
            default:
                context = (Context) this.target;
                FeatureUtils.getFeature(context, DebugFeatureApi.class).getDebugRouter().open(context);
                break;
        }
        return Unit.INSTANCE;
    }
}
