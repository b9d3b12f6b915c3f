/*
 * Draws one of three text rows, for withdraw status, fiat deposit or the order screen, chosen by
 * variant. Each row receives title, subtitle, detail and modifier in that order.
 */
package app.exchange.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.aml.impl.presentation.order.AmlOrderScreenKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable.FiatWalletDepositScreenKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.WithdrawStatusScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenWithTitlesLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String subtitle;
    public final String title;
    public final String detail;

    /**
     * Arguments arrive as title, subtitle, detail, then modifier; i is not stored and i2 becomes
     * variant.
     */
    public ScreenWithTitlesLambda(String str, String str2, String str3, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.title = str;
        this.subtitle = str2;
        this.detail = str3;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        String str = this.detail;
        Modifier modifier = this.modifier;
        String str2 = this.subtitle;
        String str3 = this.title;
        switch (this.variant) {
            case 0:
                WithdrawStatusScreenKt.AmountCard(str3, str2, str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 1:
                FiatWalletDepositScreenKt.CoinInfoRow(str3, str2, str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                AmlOrderScreenKt.InfoRow(str3, str2, str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }
}
