/*
 * Writes a fixed Boolean into the given MutableState when invoked: true for type 0 and false for
 * any other type.
 */
package io.zalsarix.feature.coin.impl.presentation.input;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    public final int type;
    public final MutableState state;

    public BooleanStateSetter(MutableState state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Any type other than 0, including negative values, falls to the default branch and stores
        // false.
        switch (this.type) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.a;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.a;
        }
    }
}
