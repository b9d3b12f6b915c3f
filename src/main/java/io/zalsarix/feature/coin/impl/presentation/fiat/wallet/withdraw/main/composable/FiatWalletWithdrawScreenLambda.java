/*
 * Holds the texts, two click callbacks and the modifier for a two-action row, and redraws it by
 * calling TwoActionRow with them when invoked.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FiatWalletWithdrawScreenLambda implements Function2 {
    public final int type;
    public final Modifier modifier;
    public final String title;
    public final String value;
    public final Function0 onClick;
    public final Function0 onSecondaryClick;

    /**
     * The changed argument is accepted but not stored, and every invoke uses the fixed constant
     * below instead.
     */
    public FiatWalletWithdrawScreenLambda(String title, String value, Function0 onClick, Function0 onSecondaryClick, Modifier modifier, int changed, int type) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both switch branches run identical code, so type has no effect on the output. Any value
        // leads to TwoActionRow with the stored title, value, callbacks and modifier.
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                // The flag argument is always derived from the constant 24577, whatever the second
                // invoke argument holds.
                int changed = RecomposeScopeImplKt.a(24577);
                int intValue = ((Integer) obj2).intValue();
                FiatWalletWithdrawScreenKt.TwoActionRow(this.title, this.value, this.onClick, this.onSecondaryClick, this.modifier, composer, changed);
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = RecomposeScopeImplKt.a(24577);
                int intValue2 = ((Integer) obj2).intValue();
                FiatWalletWithdrawScreenKt.TwoActionRow(this.title, this.value, this.onClick, this.onSecondaryClick, this.modifier, composer2, changed2);
                return Unit.a;
        }
    }
}
