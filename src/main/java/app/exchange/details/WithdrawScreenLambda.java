/*
 * Renders one of five two-string rows from a title, a subtitle and a modifier, chosen by variant:
 * withdraw status, fiat withdraw, withdraw confirmation, a currency item, or a debug info row.
 */
package app.exchange.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.FiatWalletWithdrawScreenKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.WithdrawConfirmationDialogKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.WithdrawStatusScreenKt;
import io.zalsarix.feature.currency.impl.presentation.collection.CurrenciesCollectionScreenKt;
import io.zalsarix.feature.debug.impl.presentation.DebugScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WithdrawScreenLambda implements Function2 {
    /**
     * 0 to 3 each select their own row, and 4 or any other value falls to the debug info row.
     */
    public final int variant;
    public final Modifier modifier;
    public final String subtitle;
    public final String title;

    /**
     * The first int i is not stored and i2 is the variant; the strings arrive as title, then
     * subtitle.
     */
    public WithdrawScreenLambda(String str, String str2, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.title = str;
        this.subtitle = str2;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Modifier modifier = this.modifier;
        String str = this.subtitle;
        String str2 = this.title;
        switch (this.variant) {
            case 0:
                WithdrawStatusScreenKt.TwoTextRow(str2, str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 1:
                FiatWalletWithdrawScreenKt.LabeledValueRow(str2, str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                WithdrawConfirmationDialogKt.TwoLabelRow(str2, str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 3:
                CurrenciesCollectionScreenKt.CurrencyItem(str2, str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                DebugScreenKt.DebugInfoRow(str2, str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
