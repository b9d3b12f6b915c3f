/*
 * Adapts three composables that take two values, a composer and an int to the two-argument
 * composable function shape. The type code decides how first and second are cast: 0 renders
 * AssetScreenRestyleKt.AssetScreen from a view model and an action, 1 renders ProfitCard from a
 * profit model and a modifier, and any other code renders ValueText from a UniText.Value and a
 * modifier. Each branch passes a fixed constant through RecomposeScopeImplKt.a.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.CoinProfitRendererView;
import io.zalsarix.lib.common.view.UniText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AssetScreenComposable implements Function2 {

    public final int type;

    public final Object second;

    public final Object first;


    /**
     * The parameter names fit type 0 only; for type 1 the first object must be a
     * CoinProfitRendererView.Model and the last a Modifier, or invoke throws ClassCastException.
     */
    public AssetScreenComposable(Object viewModel, int iUnchanged, int type, Object onAction) {
        this.type = type;
        this.first = viewModel;
        this.second = onAction;
    }

    @Override
    public final Object invoke(Object element, Object position) {
        switch (type) {
            case 0:
                AssetViewModel viewModel = (AssetViewModel) first;
                Function0 onAction = (Function0) second;

                Composer composer = (Composer) element;
                ((Integer) position).getClass();


                AssetScreenRestyleKt.AssetScreen(viewModel, onAction, composer, RecomposeScopeImplKt.a(1));

                Unit unit = Unit.INSTANCE;
                return unit;

            case 1:
                CoinProfitRendererView.Model profit = (CoinProfitRendererView.Model) first;
                Modifier modifier = (Modifier) second;
                ((Integer) position).getClass();
                // ProfitCard gets the constant 49 here, while the other two branches pass 1.
                AssetScreenRestyleKt.ProfitCard(profit, modifier, (Composer) element, RecomposeScopeImplKt.a(49));


                unit = Unit.INSTANCE;
                return unit;

            default:


                UniText.Value value = (UniText.Value) first;
                modifier = (Modifier) second;
                composer = (Composer) element;
                ((Integer) position).getClass();

                AssetScreenRestyleKt.ValueText(value, modifier, composer, RecomposeScopeImplKt.a(1));


                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
