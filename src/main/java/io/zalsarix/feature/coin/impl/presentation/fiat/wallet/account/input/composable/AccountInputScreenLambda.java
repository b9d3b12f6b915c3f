/*
 * Adapts five composable calls to one Function2 that takes a Composer and a boxed Integer. It
 * carries the state, action callback and saved change flags that each call needs. classId picks
 * the target: 0 calls AccountDetailsInputScreen, 1 SettingsContent, 2 mainTwoFaContent, 3
 * handleBottomNavigationError, and any other value AmlOrderScreen. Every branch sets bit 1 on the
 * saved flags, passes them through RecomposeScopeImplKt.a, and returns Unit.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderScreenKt;
import io.zalsarix.feature.more.impl.presentation.settings.SettingsScreenKt;
import io.zalsarix.feature.twofa.impl.presentation.more.main.MainTwoFaScreenKt;
import io.zalsarix.lib.bottom.navigation.presentation.composable.BottomNavigationComposableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccountInputScreenLambda implements Function2 {
    public final int classId;
    /**
     * Change flags saved at construction. Each branch combines them with 1 before calling
     * RecomposeScopeImplKt.a.
     */
    public final int changed;
    public final Function1 onAction;
    public final State state;

    public AccountInputScreenLambda(State state, Function1 function1, int changed, int classId) {
        this.classId = classId;
        this.state = state;
        this.onAction = function1;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        State state = this.state;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (id) {
            case 0:
                // This only checks the boxed argument for null: a null throws
                // NullPointerException, and the value is otherwise ignored.
                num.getClass();
                // Example: a saved changed of 4 becomes 5 before a is applied, and a saved 1 stays
                // 1.
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                AccountDetailsInputScreenKt.AccountDetailsInputScreen(state, this.onAction, composer, flags);
                return Unit.a;
            case 1:
                num.getClass();
                int settingsFlags = RecomposeScopeImplKt.a(this.changed | 1);
                SettingsScreenKt.SettingsContent(state, this.onAction, composer, settingsFlags);
                return Unit.a;
            case 2:
                num.getClass();
                int twoFaFlags = RecomposeScopeImplKt.a(this.changed | 1);
                MainTwoFaScreenKt.mainTwoFaContent(state, this.onAction, composer, twoFaFlags);
                return Unit.a;
            case 3:
                // Unboxes instead of calling getClass, with the same NullPointerException on null.
                num.intValue();
                int navigationFlags = RecomposeScopeImplKt.a(this.changed | 1);
                BottomNavigationComposableKt.handleBottomNavigationError(state, this.onAction, composer, navigationFlags);
                return Unit.a;
            default:
                num.getClass();
                int amlFlags = RecomposeScopeImplKt.a(this.changed | 1);
                AmlOrderScreenKt.AmlOrderScreen(state, this.onAction, composer, amlFlags);
                return Unit.a;
        }
    }
}
