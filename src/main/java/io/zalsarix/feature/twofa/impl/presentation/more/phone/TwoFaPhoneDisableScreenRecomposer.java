/*
 * Calls TwoFaPhoneDisableScreen again with the model state, the state and the four callbacks
 * captured at construction, supplying only a new Composer. The second argument of invoke is not
 * read. The change mask comes from RecomposeScopeImplKt.a(1) instead.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.phone;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TwoFaPhoneDisableScreenRecomposer implements Function2 {
    public final MutableState $modelState;
    public final State $settingsState;
    public final Function0 $onBack;
    public final Function0 $onLoad;
    public final Function0 $onRetry;
    public final Function1 $onPhoneChange;

    public TwoFaPhoneDisableScreenRecomposer(MutableState mutableState, State state, Function0 function0, Function0 function02, Function0 function03, Function1 function1, int i) {
        this.$modelState = mutableState;
        this.$settingsState = state;
        this.$onBack = function0;
        this.$onLoad = function02;
        this.$onRetry = function03;
        this.$onPhoneChange = function1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The fields must be passed in TwoFaPhoneDisableScreen's parameter order: the three
        // Function0 fields as stored, then the Function1. A swap compiles but fires the wrong
        // callback.
        TwoFaPhoneDisableActivityKt.TwoFaPhoneDisableScreen(this.$modelState, this.$settingsState, this.$onBack, this.$onLoad, this.$onRetry, this.$onPhoneChange, composer, RecomposeScopeImplKt.a(1));
        return Unit.INSTANCE;
    }
}
