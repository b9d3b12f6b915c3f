/*
 * Supplies item content for a lazy list as a three-argument function of item scope, composer and
 * int. Type 0 reads coinProfit from a stored AssetUiContent and, when it is present, renders
 * AssetScreenRestyleKt.ProfitCard with a modifier built from a padding value of 16. Any other type
 * draws a spacer whose height is read from a stored Dp state. Both branches render only when
 * composer.r returns true and otherwise call composer.H.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.CoinProfitRendererView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AssetLazyItemContent implements Function3 {

    public final int type;
    public final Object value;


    public AssetLazyItemContent(Object value, int type) {
        this.type = type;
        this.value = value;
    }


    @Override
    public final Object invoke(Object item, Object composable, Object valTwo) {

        switch (type) {
            case 0:
                AssetUiContent content = (AssetUiContent) value;

                LazyItemScope items = (LazyItemScope) item;
                Composer composer = (Composer) composable;
                int changed = (Integer) valTwo;
                RoundedCornerShape shape = AssetScreenRestyleKt.roundedShape;

                // The second argument to r is false only when bits 0 and 4 of changed are exactly
                // 16; for example 16 gives false, while 17 or 0 give true.
                if (composer.r(changed & 1, (changed & 17) != 16)) {

                    CoinProfitRendererView.Model profit = content.coinProfit;
                    // A null coinProfit renders nothing; each branch passes its own key to P, and
                    // J is called after either branch.
                    if (profit == null) {
                        composer.P(940275319);
                    } else {
                        composer.P(940275320);
                        Modifier modifier = SizeKt.g(Modifier.Companion, 1.0f);

                        float padding = 16;
                        Dp.Companion companion = Dp.Companion;
                        Modifier align = PaddingKt.j(PaddingKt.h(modifier, padding, 0.0f, 2), 0.0f, 0.0f, 0.0f, padding, 7);
                        // ProfitCard receives the constant 48 rather than a value derived from
                        // changed.
                        AssetScreenRestyleKt.ProfitCard(profit, align, composer, 48);
                    }
                    composer.J();


                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                composer.H();
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                // The state is read on every invocation, so after it changes the next call draws a
                // spacer with the new height.
                State<Dp> heightState = (MutableState) value;
                items = (LazyItemScope) item;
                composer = (Composer) composable;
                changed = (Integer) valTwo;
                RoundedCornerShape shape1 = AssetScreenRestyleKt.roundedShape;

                if (composer.r(changed & 1, (changed & 17) != 16)) {

                    SpacerKt.a(composer, SizeKt.i(Modifier.Companion, heightState.getValue().a));
                } else {
                    composer.H();
                }
                Unit unit1 = Unit.INSTANCE;
                return unit1;
        }
    }
}
