/*
 * Shows either a bank icon for a text or an icon label, depending on a variant that each
 * constructor fixes rather than taking from a caller.
 */
package app.exchange.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.WithdrawStatusScreenKt;
import io.zalsarix.feature.investments.impl.presentation.composable.InvestmentsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledScreenLambda implements Function2 {
    public final int variant;
    public final int changedFlags;
    public final String text;

    /**
     * This constructor always sets variant 1 and ignores i2. i is kept in changedFlags, but the
     * default branch of invoke hands it to IconLabel as an ordinary second argument, not as
     * composer flags.
     */
    public TitledScreenLambda(int i, String str, int i2) {
        this.variant = 1;
        this.changedFlags = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // changedFlags is OR-ed with 1 before updateChangedFlags, so 6 becomes 7 and 7
                // stays 7.
                WithdrawStatusScreenKt.BankIcon(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                InvestmentsScreenKt.IconLabel(this.text, this.changedFlags, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public TitledScreenLambda(String str, int i) {
        this.variant = 0;
        this.text = str;
        this.changedFlags = i;
    }
}
