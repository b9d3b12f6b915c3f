/*
 * Holds every argument of `CoinsExchangeScreenRestyleKt.ExchangeForm` so that `invoke` can call it
 * again with the composer it receives. The assets, the two booleans, the three click callbacks and
 * the modifier are passed unchanged. Only the last argument is derived, from `$changed`.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExchangeScreenRestyleContent implements Function2 {
    public final ExchangeAsset $fromAsset;
    public final ExchangeAsset $toAsset;
    public final boolean $enabled;
    public final boolean $loading;
    public final Function0<Unit> $onSwapClick;
    public final Function0<Unit> $onMaxClick;
    public final Function0<Unit> $onSubmitClick;
    public final Modifier $modifier;
    /**
     * Flags from the original call, combined with 1 on each call from `invoke`.
     */
    public final int $changed;

    public ExchangeScreenRestyleContent(ExchangeAsset fromAsset, ExchangeAsset toAsset, boolean enabled, boolean loading, Function0<Unit> onSwapClick, Function0<Unit> onMaxClick, Function0<Unit> onSubmitClick, Modifier modifier, int changed) {
        this.$fromAsset = fromAsset;
        this.$toAsset = toAsset;
        this.$enabled = enabled;
        this.$loading = loading;
        this.$onSwapClick = onSwapClick;
        this.$onMaxClick = onMaxClick;
        this.$onSubmitClick = onSubmitClick;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For `$changed` 0 the argument is `RecomposeScopeImplKt.a(1)`, and for 6 it is `a(7)`,
        // because OR with 1 sets the lowest bit and leaves the other bits alone.
        CoinsExchangeScreenRestyleKt.ExchangeForm(this.$fromAsset, this.$toAsset, this.$enabled, this.$loading, this.$onSwapClick, this.$onMaxClick, this.$onSubmitClick, this.$modifier, composer, RecomposeScopeImplKt.a(this.$changed | 1));
        return Unit.a;
    }
}
