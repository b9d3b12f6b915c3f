/*
 * Provides the composable body for the buy dialog, with one class covering two roles chosen by
 * kind. The kind 0 instance places a new kind 1 instance inside the app theme, and both share the
 * same view model lazy and fragment. The kind 1 instance remembers an ActionDispatcher built from
 * those two objects and passes it to BuyExchangeRow as the row's action callback. Both branches
 * take the composer and changed flags from invoke's arguments and return Unit.
 */
package app.asset.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;

import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetBuyDialogFragment;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetBuyDialogFragmentKt;
import io.zalsarix.feature.more.impl.presentation.settings.ActionDispatcher;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AssetBuyDialogLambda implements Function2 {
    /**
     * A value of 0 selects the theme wrapper branch, and every other value goes to the row branch.
     */
    public final int kind;
    public final ViewModelLazy viewModelLazy;
    public final AssetBuyDialogFragment fragment;

    public AssetBuyDialogLambda(ViewModelLazy viewModelLazy, AssetBuyDialogFragment fragment, int i) {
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
                AssetBuyDialogFragment.Companion companion = AssetBuyDialogFragment.companion;
                // The composer check receives bit 0 of the flags and whether the low two bits
                // differ from 2, so flags 2 give (0, false) and flags 3 give (1, true). The body
                // runs only on a true result, and otherwise H is called.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // The inner instance has kind 1, so the themed content is the row branch
                    // below, using the same captured objects.
                    ThemeKt.ZalsarixTheme(null, null, null, ComposableLambdaKt.c(-914208694, composer, new AssetBuyDialogLambda(this.viewModelLazy, this.fragment, 1)), composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                AssetBuyDialogFragment.Companion companion2 = AssetBuyDialogFragment.companion;
                if (composer2.r(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Each captured object is passed to B on every pass, because | does not
                    // short-circuit.
                    boolean changed = composer2.B(this.viewModelLazy) | composer2.B(this.fragment);
                    Object action = composer2.z();
                    // Reuse the remembered handler unless its inputs changed
                    if (changed || action == Composer.Companion.b) {
                        action = new ActionDispatcher(11, this.fragment, this.viewModelLazy);
                        composer2.s(action);
                    }
                    // The remembered dispatcher is cast to a one-argument function and is the
                    // row's only callback.
                    AssetBuyDialogFragmentKt.BuyExchangeRow((Function1) action, composer2, 0);
                } else {
                    composer2.H();
                }
                return Unit.INSTANCE;
        }
    }
}
