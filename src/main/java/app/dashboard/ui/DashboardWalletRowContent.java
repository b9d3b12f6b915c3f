/*
 * Re-invokes one of three wallet-row composables with the wallet, selection callback and modifier
 * it captured, as a Compose Function2 that takes the Composer as its first argument. Kind 0 draws
 * the fiat wallet row, 1 the restyled row and any other value the plain screen's row, and each
 * branch returns Unit.
 */
package app.dashboard.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.dashboard.impl.models.DashboardWalletModel;
import io.zalsarix.feature.dashboard.impl.presentation.composable.DashboardFiatWalletRowKt;
import io.zalsarix.feature.dashboard.impl.presentation.composable.DashboardWalletRowRestyleKt;
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardWalletRowContent implements Function2 {
    public final int kind;
    public final DashboardWalletModel wallet;
    public final Function2 onSelect;
    public final Modifier modifier;
    /**
     * Bit 0 of this mask is set before it goes through updateChangedFlags, so a stored 6 enters
     * that call as 7.
     */
    public final int changed;
    /**
     * Passed to the chosen composable unchanged as its defaults mask.
     */
    public final int defaults;

    public DashboardWalletRowContent(DashboardWalletModel wallet, Function2 onSelect, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.wallet = wallet;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                DashboardFiatWalletRowKt.DashboardFiatWalletRow(wallet, onSelect, modifier, composer, flags, defaults);
                return Unit.INSTANCE;
            case 1:
                DashboardWalletRowRestyleKt.WalletRow(wallet, onSelect, modifier, composer, flags, defaults);
                return Unit.INSTANCE;
            default:
                DashboardScreenKt.WalletRow(wallet, onSelect, modifier, composer, flags, defaults);
                return Unit.INSTANCE;
        }
    }
}
