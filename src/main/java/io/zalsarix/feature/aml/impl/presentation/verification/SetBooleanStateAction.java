/*
 * Writes a fixed Boolean into the given MutableState each time it runs. Kind 0 writes FALSE and
 * any other kind writes TRUE, so repeated calls keep writing the same value.
 */
package io.zalsarix.feature.aml.impl.presentation.verification;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetBooleanStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public SetBooleanStateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
