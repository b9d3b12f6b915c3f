/*
 * Builds the Compose content of a SingleCoinDialogFragment in two stages. The variant 0 instance
 * creates a variant 1 instance over the same coins and fragment and hands it, through
 * ComposableLambdaKt.c, to ThemeKt.ZalsarixTheme. The variant 1 instance shows the coins with
 * SingleCoinDialogFragmentKt.SingleCoinList. Each stage calls composer.H when composer.r returns
 * false for the incoming changed bits. The selection callback is an AccountInputAction built over
 * the fragment and stored in the composer between passes.
 */
package io.zalsarix.lib.design.system.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.AccountInputAction;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Content of {@link SingleCoinDialogFragment}: variant 0 wraps variant 1 in the app theme.
 */
public final class SingleCoinDialogLambda implements Function2 {
    public final int variant;
    /**
     * Handed unchanged from the variant 0 instance to the variant 1 instance it creates.
     */
    public final ImmutableList coins;
    public final SingleCoinDialogFragment fragment;

    public SingleCoinDialogLambda(ImmutableList coins, SingleCoinDialogFragment fragment, int variant) {
        this.variant = variant;
        this.coins = coins;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        SingleCoinDialogFragment fragment = this.fragment;
        ImmutableList coins = this.coins;
        Composer composer = (Composer) composerArg;
        // Cast before the switch, so both branches test the same changed value.
        int changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                {
                    if (composer.r(changed & 1, (changed & 3) != 2)) {
                        ThemeKt.ZalsarixTheme(null, null, null,
                                (Function2) ComposableLambdaKt.c(-2123602516, composer,
                                        new SingleCoinDialogLambda(coins, fragment, 1)),
                                composer, 3072, 7);
                    } else {
                        composer.H();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    if (composer.r(changed & 1, (changed & 3) != 2)) {
                        // The remembered callback is recreated only when the fragment instance changes.
                        boolean fragmentChanged = composer.B(fragment);
                        Object onSelect = composer.z();
                        if (fragmentChanged || onSelect == Composer.Companion.b) {
                            // AccountInputAction receives the fragment and the constant 12, and
                            // the result is later cast to Function1 for SingleCoinList.
                            onSelect = new AccountInputAction(fragment, 12);
                            composer.s(onSelect);
                        }
                        // The final 0 is passed as SingleCoinList's changed flags, whatever value
                        // this lambda received.
                        SingleCoinDialogFragmentKt.SingleCoinList(coins, (Function1) onSelect, composer, 0);
                    } else {
                        composer.H();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
