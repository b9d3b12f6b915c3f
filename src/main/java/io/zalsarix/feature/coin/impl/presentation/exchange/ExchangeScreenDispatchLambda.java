/*
 * Recomposes one of ten text composables, each taking a string and a modifier, with `kind`
 * choosing which one. Every branch unboxes `changedArg` without using it and computes flags from
 * `RecomposeScopeImplKt.a` with a fixed constant for that branch. It then passes text, modifier,
 * composer and flags to the target and returns `Unit.a`.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.coin.impl.presentation.exchange.error.ErrorOrderCreationScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.exchange.success.SuccessOrderScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.FiatWalletDetailsScreenKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.WithdrawConfirmationDialogKt;
import io.zalsarix.feature.dashboard.impl.presentation.composable.DashboardLastOperationsKt;
import io.zalsarix.feature.dashboard.impl.presentation.composable.DashboardWalletRowRestyleKt;
import io.zalsarix.feature.system.message.impl.presentation.list.SystemMessageListActivityKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.WarningComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExchangeScreenDispatchLambda implements Function2 {
    // Selects which text composable is recomposed
    public final int kind;
    public final String text;
    public final Modifier modifier;

    /**
     * Parameters come in the order changed, kind, modifier, text. Because `Modifier` and `String`
     * differ, swapping text and modifier at a call site does not compile.
     */
    public ExchangeScreenDispatchLambda(int changed, int kind, Modifier modifier, String text) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Kind 0 draws `CoinImageView` and kinds 1 and 2 draw the error and success order
        // messages. Kind 3 draws fiat wallet details text and kind 4 withdraw confirmation text.
        // Kinds 5 and 6 draw the message list title and text, kind 7 warning text, kind 8 the last
        // operations title, and any other kind wallet row text.
        switch (this.kind) {
            case 0: {
                ((Integer) changedArg).intValue();
                // The constant passed to `RecomposeScopeImplKt.a` depends on the branch: 1 here
                // and for most kinds, 49 for kinds 3 and 7, and 433 for kinds 5 and 6.
                int flags = RecomposeScopeImplKt.a(1);
                CoinsExchangeScreenRestyleKt.CoinImageView(this.text, this.modifier, composer, flags);
                return Unit.a;
            }
            case 1: {
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.a(1);
                ErrorOrderCreationScreenRestyleKt.ErrorOrderMessage(this.text, this.modifier, composer, flags);
                return Unit.a;
            }
            case 2: {
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.a(1);
                SuccessOrderScreenRestyleKt.SuccessOrderMessage(this.text, this.modifier, composer, flags);
                return Unit.a;
            }
            case 3: {
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.a(49);
                FiatWalletDetailsScreenKt.FiatWalletDetailsText(this.text, this.modifier, composer, flags);
                return Unit.a;
            }
            case 4: {
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.a(1);
                WithdrawConfirmationDialogKt.ConfirmationText(this.text, this.modifier, composer, flags);
                return Unit.a;
            }
            case 5: {
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.a(433);
                SystemMessageListActivityKt.MessageListTitle(this.text, this.modifier, composer, flags);
                return Unit.a;
            }
            case 6: {
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.a(433);
                SystemMessageListActivityKt.MessageListText(this.text, this.modifier, composer, flags);
                return Unit.a;
            }
            case 7: {
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.a(49);
                WarningComponentKt.WarningText(this.text, this.modifier, composer, flags);
                return Unit.a;
            }
            case 8: {
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.a(1);
                DashboardLastOperationsKt.LastOperationsTitle(this.text, this.modifier, composer, flags);
                return Unit.a;
            }
            default: {
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.a(1);
                DashboardWalletRowRestyleKt.WalletRowText(this.text, this.modifier, composer, flags);
                return Unit.a;
            }
        }
    }
}
