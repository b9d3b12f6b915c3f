/*
 * Stores one title, value, click callback, modifier and flag set, and on invoke passes them
 * unchanged to one of three row or warning composables. Which composable is called depends on
 * type.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.lib.design.system.presentation.compose.custom.FlowFieldRowComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.WarningComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WithdrawComponentLambda implements Function2 {
    public final int type;
    public final Modifier modifier;
    public final String title;
    public final String value;
    public final Function0 onClick;
    /**
     * Kept from the constructor and used to derive the flags for every call. Bit 0 is forced on
     * before the value goes to a.
     */
    public final int changed;

    public WithdrawComponentLambda(String title, String value, Function0 onClick, Modifier modifier, int changed, int type) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Type 0 draws ActionRow, type 1 draws FlowFieldRowComponent, and every other value draws
        // WarningComponent. All three take the same four values in the same order.
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                // For example, a stored changed of 6 becomes 6 | 1 = 7 before being passed to a. A
                // value that already has bit 0 set, such as 7, is unchanged.
                int changed = RecomposeScopeImplKt.a(this.changed | 1);
                // The second invoke argument is unboxed but not used, so all flags come from the
                // stored field.
                int intValue = ((Integer) obj2).intValue();
                FiatWalletWithdrawScreenKt.ActionRow(this.title, this.value, this.onClick, this.modifier, composer, changed);
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = RecomposeScopeImplKt.a(this.changed | 1);
                int intValue2 = ((Integer) obj2).intValue();
                FlowFieldRowComponentKt.FlowFieldRowComponent(this.title, this.value, this.onClick, this.modifier, composer2, changed2);
                return Unit.a;
            default:
                Composer composer3 = (Composer) obj;
                int changed3 = RecomposeScopeImplKt.a(this.changed | 1);
                int intValue3 = ((Integer) obj2).intValue();
                WarningComponentKt.WarningComponent(this.title, this.value, this.onClick, this.modifier, composer3, changed3);
                return Unit.a;
        }
    }
}
