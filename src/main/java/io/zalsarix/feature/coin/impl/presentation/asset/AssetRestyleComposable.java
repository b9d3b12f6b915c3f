/*
 * Builds the composable content for AssetActivityRestyle in two layers. Type 0 wraps a type 1
 * instance of this class with ComposableLambdaKt.c and hands it to ThemeKt.ZalsarixTheme, so the
 * theme is the outer layer. Type 1 renders AssetScreenRestyleKt.AssetScreen with the activity's
 * view model and an AssetActionRunner. Both layers call composer.H instead of rendering when
 * composer.r returns false.
 */
package io.zalsarix.feature.coin.impl.presentation.asset;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AssetRestyleComposable implements Function2 {

    public final int type;

    public final AssetActivityRestyle restyle;

    public AssetRestyleComposable(AssetActivityRestyle restyle, int type) {
        this.type = type;
        this.restyle = restyle;
    }


    @Override
    public final Object invoke(Object o, Object o2) {
        switch (type) {
            case 0:
                Composer composer = (Composer) o;
                int changed = (Integer) o2;

                AssetActivityRestyle.Companion companion = AssetActivityRestyle.Companion;


                // Here the mask is 3: the second argument to r is false only when the low two bits
                // of changed are exactly 2; for example 2 gives false, while 3 or 0 give true.
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    // A new type 1 instance holding the same activity is created each time this
                    // branch runs.
                    ThemeKt.ZalsarixTheme(null, null, null, ComposableLambdaKt.c(-418147566, composer, new AssetRestyleComposable(restyle,1)), composer, 3072, 7);
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                composer.H();
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                composer = (Composer) o;
                changed = (Integer) o2;
                AssetActivityRestyle.Companion companion1 = AssetActivityRestyle.Companion;

                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    AssetViewModel viewModel = restyle.getViewModel();
                    // A new AssetActionRunner with code 3 is built and passed to s only when B
                    // returns true for restyle or z returns Composer.Companion.b; otherwise the
                    // object returned by z is passed to AssetScreen as is.
                    boolean restyleChanged = composer.B(restyle);
                    Object rememberedValue = composer.z();
                    if (restyleChanged || rememberedValue == Composer.Companion.b) {
                        rememberedValue = new AssetActionRunner(restyle, 3);
                        composer.s(rememberedValue);
                    }
                    AssetScreenRestyleKt.AssetScreen(viewModel, (Function0) rememberedValue, composer, 0);
                    unit = Unit.INSTANCE;
                    return unit;
                }
                composer.H();
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
