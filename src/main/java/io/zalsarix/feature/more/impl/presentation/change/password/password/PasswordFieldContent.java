/*
 * Supplies Compose content as a Function2 over one MutableState. With kind 0 it draws the password
 * visibility toggle: it reads the current Boolean from the state as the toggle's flag and
 * remembers a StateSetterAction over the same state as the toggle callback. With kind 1 it hands
 * the state to NoticeScaffold.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.password;

import app.compose.screens.StateSetterAction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.zalsarix.feature.system.message.impl.presentation.item.NoticeActivityKt;
import io.zalsarix.lib.design.system.presentation.compose.TextFieldComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordFieldContent implements Function2 {
    public final int kind;
    public final MutableState enabledState;

    public PasswordFieldContent(MutableState mutableState) {
        this.kind = 0;
        this.enabledState = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue = ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                // composer.r decides from the changed flags whether the body must run. When it
                // does not, skipToGroupEnd skips this group instead of drawing it again.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    MutableState mutableState = this.enabledState;
                    boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    Object onToggle = composer.rememberedValue();
                    Composer.Companion.getClass();
                    // When the remembered slot holds Composer.Companion.b, the callback is built
                    // and stored. Otherwise the stored instance is used, so the toggle gets the
                    // same callback object across recompositions.
                    if (onToggle == Composer.Companion.b) {
                        onToggle = new StateSetterAction(mutableState, 12);
                        composer.updateRememberedValue(onToggle);
                    }
                    TextFieldComponentKt.PasswordVisibilityToggle(48, composer, null, (Function0) onToggle, booleanValue);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                NoticeActivityKt.NoticeScaffold(this.enabledState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    // The int argument is ignored; this constructor always selects the notice content.
    public PasswordFieldContent(MutableState mutableState, int ignored) {
        this.kind = 1;
        this.enabledState = mutableState;
    }
}
