/*
 * Adapts the password-change step screens to a Compose-style Function2 that takes a Composer and a
 * boxed changed-flags Integer. The kind chosen at construction picks the screen, and the two
 * callbacks captured then are forwarded unchanged to that screen on every invocation.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.code;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.zalsarix.feature.more.impl.presentation.change.password.password.PasswordStepScreenKt;
import io.zalsarix.feature.more.impl.presentation.change.password.start.StartStepScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StepScreenRenderer implements Function2 {
    public final int kind;
    public final Function0 onAction;
    public final Function1 onChange;

    public StepScreenRenderer(Function0 onAction, Function1 onChange, int changed, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue = ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        // Kind 0 draws the code step, 1 the password step, and any other value, negative ones
        // included, the start step.
        switch (this.kind) {
            case 0:
                // Each screen takes the flags first, then the composer, then onAction and
                // onChange, and every branch passes updateChangedFlags(1) as the flags.
                CodeStepScreenKt.CodeStepScreen(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.onAction, this.onChange);
                return Unit.INSTANCE;
            case 1:
                PasswordStepScreenKt.PasswordStepScreen(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.onAction, this.onChange);
                return Unit.INSTANCE;
            default:
                StartStepScreenKt.StartStepScreen(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.onAction, this.onChange);
                return Unit.INSTANCE;
        }
    }
}
