/*
 * Handles one outcome of the currency dialog sheet by forwarding it to the wrapped callback and
 * starting the sheet's dismiss step, which is built from sheetState and chained with onDismiss.
 * The constructor that was called fixes the branch, and invoke casts its argument to Throwable or
 * SingleCoin to match. The two branches also run in a different order: the error path starts the
 * dismiss step before forwarding, while the coin path forwards first.
 */
package io.zalsarix.feature.currency.impl.launcher;

import androidx.compose.material3.SheetState;

import io.zalsarix.lib.design.system.dialog.models.SingleCoin;
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils$dismissDialog$1;
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils$dismissDialog$2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobSupport;

public final class CurrencyDialogCallback
        implements Function1 {
    // 0: error callback, otherwise: coin selection callback
    public final int branch;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onDismiss;
    public final Function1 callback;

    /**
     * Scope, sheet state and onDismiss come before the callback here, and that parameter order
     * alone selects the error branch.
     */
    public CurrencyDialogCallback(
            CoroutineScope scope,
            SheetState sheetState,
            Function0 onDismiss,
            Function1 callback
    ) {
        this.branch = 0;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.callback = callback;
    }

    /**
     * The callback comes first here, which tells this overload apart from the other one and
     * selects the coin branch.
     */
    public CurrencyDialogCallback(
            Function1 callback,
            CoroutineScope scope,
            SheetState sheetState,
            Function0 onDismiss
    ) {
        this.branch = 1;
        this.callback = callback;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object o) {
        switch (branch) {
            case 0: {
                // A caller on this branch must pass a Throwable, otherwise the cast throws
                // ClassCastException before anything is dismissed.
                Throwable throwable = (Throwable) o;
                ((JobSupport) BuildersKt.c(scope, null, null, new CurrencyFeatureLauncherImpl$CurrencyDialog$lambda$0$4$0$$inlined$dismissDialog$1(sheetState, null), 3)).V(new CurrencyFeatureLauncherImpl$CurrencyDialog$lambda$0$4$0$$inlined$dismissDialog$2(sheetState, onDismiss));
                callback.invoke(throwable);
                return Unit.INSTANCE;
            }
            default: {
                SingleCoin coin = (SingleCoin) o;
                callback.invoke(coin);
                ((JobSupport) BuildersKt.c(scope, null, null, new DialogUtils$dismissDialog$1(sheetState, null), 3)).V(new DialogUtils$dismissDialog$2(sheetState, onDismiss));
                return Unit.INSTANCE;
            }
        }
    }
}
