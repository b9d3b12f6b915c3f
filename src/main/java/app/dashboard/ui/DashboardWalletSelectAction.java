/*
 * Click handler for a wallet row. invoke forwards the wallet's crypto code and then its crypto
 * name to the two-argument onSelect callback and returns Unit.
 */
package app.dashboard.ui;

import androidx.compose.foundation.shape.RoundedCornerShape;

import io.zalsarix.feature.dashboard.impl.models.DashboardWalletModel;
import io.zalsarix.feature.dashboard.impl.presentation.composable.DashboardWalletRowRestyleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DashboardWalletSelectAction implements Function0 {
    public final int kind;
    public final Function2 onSelect;
    public final DashboardWalletModel wallet;

    public DashboardWalletSelectAction(Function2 onSelect, DashboardWalletModel wallet, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.wallet = wallet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 calls onSelect directly. Any other value first reads walletRowShape from the
        // restyled row file and then makes the same call, so both paths pass identical arguments.
        switch (kind) {
            case 0:
                onSelect.invoke(wallet.getCryptoCode(), wallet.getCryptoName());
                return Unit.INSTANCE;
            default:
                // reading the static makes sure the file class is initialised
                RoundedCornerShape shape = DashboardWalletRowRestyleKt.walletRowShape;
                onSelect.invoke(wallet.getCryptoCode(), wallet.getCryptoName());
                return Unit.INSTANCE;
        }
    }
}
