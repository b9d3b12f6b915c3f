/*
 * Supplies composable bodies for several screens, with kind choosing which. Kind 0 lays out a
 * toolbar from two composable lambdas: a ComponentRenderer of kind 0 given changedFlags, and a
 * ScreenCallbacks given callback. Kinds 1 to 4 call a screen or row composable with callback and a
 * flags value derived from changedFlags.
 */
package app.screens;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetBuyDialogFragmentKt;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSellDialogFragmentKt;
import io.zalsarix.feature.contractsigning.impl.presentation.signing.composable.ContractSigningScreenKt;
import io.zalsarix.feature.splash.impl.presentation.notifications.NotificationsActivityKt;
import io.zalsarix.lib.design.system.presentation.compose.ToolbarComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenContent implements Function2 {

    public final int kind;
    /**
     * Kind 0 passes this as ComponentRenderer's argument, which that class's kind 0 uses for its
     * title. Kinds 1 to 4 use it as flags.
     */
    public final int changedFlags;
    public final Function1 callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // This is the same low-bit test as in ComponentRenderer: only flags whose two low
                // bits are 10 take the else branch.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    ToolbarComponentKt.toolbar(WindowInsetsPadding_androidKt.c(Modifier.Companion),
                            (Function2) ComposableLambdaKt.c(-1565940356, composer,
                                    new ComponentRenderer(changedFlags, 0)),
                            (Function2) ComposableLambdaKt.c(-311158339, composer,
                                    new ScreenCallbacks(callback, 0, (byte) 0)),
                            null, false, composer, 432, 24);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            case 1:
                // The incoming flags are unboxed and dropped. A null here still throws
                // NullPointerException, as the getClass calls in the later cases do.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before RecomposeScopeImplKt.a, so 4 becomes 5 and 5 stays 5.
                int updatedFlags = RecomposeScopeImplKt.a(changedFlags | 1);
                ContractSigningScreenKt.contractItems(callback, composer2, updatedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags2 = RecomposeScopeImplKt.a(changedFlags | 1);
                NotificationsActivityKt.NotificationsScreen(callback, composer3, updatedFlags2);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags3 = RecomposeScopeImplKt.a(changedFlags | 1);
                AssetBuyDialogFragmentKt.BuyExchangeRow(callback, composer4, updatedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags4 = RecomposeScopeImplKt.a(changedFlags | 1);
                AssetSellDialogFragmentKt.SellExchangeRow(callback, composer5, updatedFlags4);
                return Unit.INSTANCE;
        }
    }

    public ComposeScreenContent(Function1 function1, int i, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.changedFlags = i;
    }

    /**
     * The two-argument form fixes kind at 0, the toolbar branch.
     */
    public ComposeScreenContent(Function1 function1, int i) {
        this(function1, i, 0);
    }
}
