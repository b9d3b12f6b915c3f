/*
 * Adapts one asset row for Compose. Variant 0 calls ExchangeAssetRow and any other variant calls
 * SuccessOrderRow, each with the stored asset, the stored modifier and the invoking Composer. The
 * second invoke argument is never read, and the int passed to RecomposeScopeImplKt.a is the
 * constant 1 on every call rather than anything derived from the caller.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset;
import io.zalsarix.feature.coin.impl.presentation.exchange.success.SuccessOrderScreenRestyleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExchangeScreenContent implements Function2 {
    // Selects which of the composable bodies invoke runs
    public final int variant;
    public final ExchangeAsset asset;
    public final Modifier modifier;

    /**
     * The third constructor argument is not stored; only the fourth sets the variant.
     */
    public ExchangeScreenContent(ExchangeAsset exchangeAsset, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.asset = exchangeAsset;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                int changed = RecomposeScopeImplKt.a(1);
                OrderConfirmationDialogFragmentRestyleKt.ExchangeAssetRow(this.asset, this.modifier, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.a(1);
                SuccessOrderScreenRestyleKt.SuccessOrderRow(this.asset, this.modifier, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
