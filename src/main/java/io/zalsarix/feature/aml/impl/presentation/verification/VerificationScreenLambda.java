/*
 * Holds a model snapshot, a loading State and an event callback, and on each invoke renders
 * SimpleAmlVerificationScreen again with exactly those values. It ignores the incoming flags and
 * always passes updateChangedFlags(1).
 */
package io.zalsarix.feature.aml.impl.presentation.verification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import io.zalsarix.feature.aml.impl.models.SimpleAmlVerificationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerificationScreenLambda implements Function2 {
    /**
     * Fixed when the instance is built, so each invoke renders this value even if newer models
     * exist.
     */
    public final SimpleAmlVerificationModel model;
    public final Function1 onEvent;
    public final State state;

    public VerificationScreenLambda(SimpleAmlVerificationModel model, State state, Function1 onEvent, int i) {
        this.model = model;
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SimpleAmlVerificationScreenKt.SimpleAmlVerificationScreen(this.model, this.state, this.onEvent, composer, changed);
        return Unit.INSTANCE;
    }
}
