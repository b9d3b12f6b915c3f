/*
 * Provides the composable body for the sell dialog, with one class covering two roles chosen by
 * kind. The kind 0 instance wraps a new kind 1 instance in the app theme, and the new instance
 * reuses this instance's view model lazy and fragment. The kind 1 instance remembers an
 * ActionDispatcher made from those two objects and passes it to SellExchangeRow as the row's
 * action callback. Both branches cast invoke's arguments to the composer and an int of changed
 * flags, then return Unit.
 */
package app.asset.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;

import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSellDialogFragment;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSellDialogFragmentKt;
import io.zalsarix.feature.more.impl.presentation.settings.ActionDispatcher;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AssetSellDialogLambda implements Function2 {
    /**
     * Kind 0 wraps the content in the theme, and any other value draws the sell row.
     */
    public final int kind;
    public final ViewModelLazy viewModelLazy;
    public final AssetSellDialogFragment fragment;

    public AssetSellDialogLambda(ViewModelLazy viewModelLazy, AssetSellDialogFragment fragment, int i) {
        this.kind = i;
        this.viewModelLazy = viewModelLazy;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AssetSellDialogFragment.Companion companion = AssetSellDialogFragment.companion;
                // Bit 0 of the flags and the test that the low two bits are not 2 go to the
                // composer check. For example, flags 1 pass (1, true), and flags 2 pass (0,
                // false). When the check fails, H is called and no content is drawn.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // The new lambda has kind 1, so the theme's content is this class's row
                    // branch, which keeps the same fragment and view model lazy.
                    ThemeKt.ZalsarixTheme(null, null, null, ComposableLambdaKt.c(-294264274, composer, new AssetSellDialogLambda(this.viewModelLazy, this.fragment, 1)), composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                AssetSellDialogFragment.Companion companion2 = AssetSellDialogFragment.companion;
                if (composer2.r(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Each captured object is passed to B on every pass, because a single |
                    // evaluates both sides.
                    boolean changed = composer2.B(this.viewModelLazy) | composer2.B(this.fragment);
                    Object action = composer2.z();
                    // Reuse the remembered handler unless its inputs changed
                    if (changed || action == Composer.Companion.b) {
                        action = new ActionDispatcher(12, this.fragment, this.viewModelLazy);
                        composer2.s(action);
                    }
                    // The row receives the remembered dispatcher as its only callback, cast to
                    // Function1.
                    AssetSellDialogFragmentKt.SellExchangeRow((Function1) action, composer2, 0);
                } else {
                    composer2.H();
                }
                return Unit.INSTANCE;
        }
    }
}
