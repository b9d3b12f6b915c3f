/*
 * Adapts a stored Function0 into another Function0 whose invoke runs it and returns Unit, dropping
 * whatever the stored callback returned. The int given to the constructor picks one branch of a
 * switch. Every branch calls the same callback once, and some first read a static shape or size
 * field from a screen or component class. Kind 21 is the only branch that accepts a null callback.
 * Kinds 0 to 28 each have their own case, and any other value, including negatives, goes to the
 * default branch.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.window.PopupProperties;

import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.FiatWalletDetailsScreenKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.FiatWalletWithdrawScreenKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.WithdrawRequisitesBottomSheetKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBoxComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.StatusFieldComponentRestyleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared Function0 implementation: field a selects the call site, every case runs the wrapped callback.
public final class g implements Function0 {
    /**
     * Branch selector fixed at construction. In every branch the result is one callback call
     * followed by Unit, except that kind 21 skips the call when b is null.
     */
    public final int a;
    /**
     * Callback that invoke runs, kept as given. A null here makes every kind except 21 throw
     * NullPointerException when invoked.
     */
    public final Function0 b;

    /**
     * Stores both values without checks, so an out-of-range kind is only noticed at invoke time,
     * where it lands in the default branch.
     */
    public g(int kind, Function0 callback) {
        this.a = kind;
        this.b = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.a;
        Function0 callback = this.b;
        switch (kind) {
            case 0: {
                PopupProperties popupProperties = ContextMenuUi_androidKt.a;
                // The callback's own return value is discarded; callers always receive
                // Unit.INSTANCE.
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 1:
                callback.invoke();
                return Unit.INSTANCE;
            case 2:
                callback.invoke();
                return Unit.INSTANCE;
            case 3:
                callback.invoke();
                return Unit.INSTANCE;
            case 4: {
                RoundedCornerShape shape = CoinsExchangeScreenRestyleKt.largeCornerShape;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                RoundedCornerShape shape = CoinsExchangeScreenRestyleKt.largeCornerShape;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                RoundedCornerShape shape = FiatWalletDetailsScreenKt.transactionCardShape;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                RoundedCornerShape shape = FiatWalletDetailsScreenKt.transactionCardShape;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                RoundedCornerShape shape = FiatWalletDetailsScreenKt.transactionCardShape;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                RoundedCornerShape shape = FiatWalletWithdrawScreenKt.largeCornerShape;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                RoundedCornerShape shape = FiatWalletWithdrawScreenKt.largeCornerShape;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                RoundedCornerShape shape = FiatWalletWithdrawScreenKt.largeCornerShape;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                RoundedCornerShape shape = WithdrawRequisitesBottomSheetKt.roundedShape;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                RoundedCornerShape shape = WithdrawRequisitesBottomSheetKt.roundedShape;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 14:
                callback.invoke();
                return Unit.INSTANCE;
            case 15:
                callback.invoke();
                return Unit.INSTANCE;
            case 16:
                callback.invoke();
                return Unit.INSTANCE;
            case 17:
                callback.invoke();
                return Unit.INSTANCE;
            case 18:
                callback.invoke();
                return Unit.INSTANCE;
            case 19:
                callback.invoke();
                return Unit.INSTANCE;
            case 20:
                callback.invoke();
                return Unit.INSTANCE;
            case 21: {
                float iconSize = CircleIconBoxComponentKt.IconBoxSize;
                // Only this kind accepts a null callback: it still reads IconBoxSize and returns
                // Unit without calling anything. For example, g(21, null).invoke() yields Unit,
                // while g(1, null).invoke() throws.
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 22:
                callback.invoke();
                return Unit.INSTANCE;
            case 23:
                callback.invoke();
                return Unit.INSTANCE;
            case 24:
                callback.invoke();
                return Unit.INSTANCE;
            case 25:
                callback.invoke();
                return Unit.INSTANCE;
            case 26:
                callback.invoke();
                return Unit.INSTANCE;
            case 27:
                callback.invoke();
                return Unit.INSTANCE;
            case 28: {
                RoundedCornerShape shape = StatusFieldComponentRestyleKt.cornerShape;
                callback.invoke();
                return Unit.INSTANCE;
            }
            // Reached for kind 29 and for any value outside 0 to 28, such as -1 or 40, so a
            // mistyped kind still runs the callback instead of failing.
            default: {
                RoundedCornerShape shape = StatusFieldComponentRestyleKt.cornerShape;
                callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
