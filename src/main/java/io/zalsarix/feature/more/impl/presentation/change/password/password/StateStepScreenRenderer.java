/*
 * Renders the content part of the password step or the start step as a Compose-style Function2.
 * Kind 0 calls PasswordStepContent and any other kind calls StartStepContent. Both receive the
 * same captured state, click callback and input callback, plus updateChangedFlags(1) and the
 * composer passed in.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import io.zalsarix.feature.more.impl.presentation.change.password.start.StartStepScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateStepScreenRenderer implements Function2 {
    public final int kind;
    public final State state;
    public final Function0 onClick;
    public final Function1 onInput;

    public StateStepScreenRenderer(State state, Function0 onClick, Function1 onInput, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.onClick = onClick;
        this.onInput = onInput;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue = ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                // The flags come first and the composer second, ahead of the state and callbacks,
                // in both content calls.
                PasswordStepScreenKt.PasswordStepContent(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.state, this.onClick, this.onInput);
                return Unit.INSTANCE;
            default:
                StartStepScreenKt.StartStepContent(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.state, this.onClick, this.onInput);
                return Unit.INSTANCE;
        }
    }
}
