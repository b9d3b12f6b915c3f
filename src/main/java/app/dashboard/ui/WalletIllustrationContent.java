/*
 * Draws one of two illustrations with a captured modifier, as a Compose Function2 whose p1 must be
 * a Composer. Kind 0 draws the wallet-row illustration and any other value draws the logo
 * illustration. Neither branch reads p2.
 */
package app.dashboard.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.dashboard.impl.presentation.composable.DashboardWalletRowRestyleKt;
import io.zalsarix.lib.design.system.presentation.theme.IllustrationsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletIllustrationContent implements Function2 {
    public final int kind;
    public final Modifier modifier;

    public WalletIllustrationContent(Modifier modifier, int i, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (kind) {
            case 0: {
                // The flags come from the constant 1 rather than a stored mask, so both branches
                // hand the composable the same updateChangedFlags result on every call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                DashboardWalletRowRestyleKt.WalletIllustration(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                IllustrationsKt.LogoIllustration(modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
