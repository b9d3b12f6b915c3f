/*
 * Renders parts of the coins exchange screen as composable lambdas, with `kind` choosing the body
 * inside this one class. Kinds 0, 1 and 2 wrap `ZalsarixTheme` around a new instance of this class
 * with kind 3, 4 or 5, so each outer lambda nests an inner body. Kind 3 draws the accept button,
 * kind 4 the min/max limits row, and any other kind (5 in the nested call) the swap icon button.
 * Each inner body reads view model values as `State` and builds `CoinsExchangeActionCallback`
 * objects for clicks. A body runs only when `composer.r` returns true, otherwise `composer.H` is
 * called, and `invoke` always returns `Unit.a`.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.feature.coin.impl.models.CoinsExchangeModel;
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.LimitsRowComponentKt;
import io.zalsarix.lib.design.system.presentation.theme.ColorKt;
import io.zalsarix.lib.design.system.presentation.theme.CustomColorsPalette;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CoinsExchangeContentLambda implements Function2 {
    // Selects which composable body this lambda renders
    public final int kind;
    public final CoinsExchangeActivity activity;

    public CoinsExchangeContentLambda(CoinsExchangeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0: {
                int changed = ((Integer) changedArg).intValue();
                int index = CoinsExchangeActivity.defaultIndex;
                // With changed = 2 the call is `r(0, false)`; with changed = 3 it is `r(1, true)`.
                // Whatever `r` returns decides between the themed body and `composer.H`.
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    // The inner lambda is kind 3, the accept-button body, built with the same
                    // activity so it reads the same view model.
                    ThemeKt.ZalsarixTheme(null, null, null, ComposableLambdaKt.c(580305552, composer, new CoinsExchangeContentLambda(this.activity, 3)), composer, 3072, 7);
                    break;
                } else {
                    composer.H();
                    break;
                }
            }
            case 1: {
                int changed = ((Integer) changedArg).intValue();
                int index = CoinsExchangeActivity.defaultIndex;
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    // Same pattern as kind 0, but nests kind 4, the limits row.
                    ThemeKt.ZalsarixTheme(null, null, null, ComposableLambdaKt.c(-1896749191, composer, new CoinsExchangeContentLambda(this.activity, 4)), composer, 3072, 7);
                    break;
                } else {
                    composer.H();
                    break;
                }
            }
            case 2: {
                int changed = ((Integer) changedArg).intValue();
                int index = CoinsExchangeActivity.defaultIndex;
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    // Nests kind 5, which falls to the default branch and draws the swap button.
                    ThemeKt.ZalsarixTheme(null, null, null, ComposableLambdaKt.c(357543000, composer, new CoinsExchangeContentLambda(this.activity, 5)), composer, 3072, 7);
                    break;
                } else {
                    composer.H();
                    break;
                }
            }
            case 3: {
                int changed = ((Integer) changedArg).intValue();
                int index = CoinsExchangeActivity.defaultIndex;
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    // `hasPairSelected`, `canAccept` and `loading` are each turned into a `State`
                    // with `Boolean.FALSE` passed in. While `hasPairSelected` reads false, no
                    // button is drawn.
                    State hasPairSelectedState = LiveDataAdapterKt.b(this.activity.getViewModel().hasPairSelected, Boolean.FALSE, composer, 48);
                    State canAcceptState = LiveDataAdapterKt.b(this.activity.getViewModel().canAccept, Boolean.FALSE, composer, 48);
                    State loadingState = LiveDataAdapterKt.b(this.activity.getViewModel().loading, Boolean.FALSE, composer, 48);
                    // For each of the three states, the fresh `State` is stored with `composer.s`
                    // only when `composer.z` returns `Composer.Companion.b`. Otherwise the object
                    // returned by `z` is used and the `State` built just above is dropped.
                    Object rememberedHasPair = composer.z();
                    Object empty = Composer.Companion.b;
                    if (rememberedHasPair == empty) {
                        rememberedHasPair = hasPairSelectedState;
                        composer.s(rememberedHasPair);
                    }
                    State hasPairSelected = (State) rememberedHasPair;
                    Object rememberedCanAccept = composer.z();
                    if (rememberedCanAccept == empty) {
                        rememberedCanAccept = canAcceptState;
                        composer.s(rememberedCanAccept);
                    }
                    State canAccept = (State) rememberedCanAccept;
                    Object rememberedLoading = composer.z();
                    if (rememberedLoading == empty) {
                        rememberedLoading = loadingState;
                        composer.s(rememberedLoading);
                    }
                    State loading = (State) rememberedLoading;
                    // Both branches call `composer.P`, each with its own key, and share the single
                    // `composer.J` after the if. When no pair is selected, nothing else is drawn.
                    if (((Boolean) hasPairSelected.getValue()).booleanValue()) {
                        composer.P(639790360);
                        // A new accept callback is built only when `composer.B(activity)` returns
                        // true or `z` returns the empty marker. Otherwise the stored object is
                        // reused.
                        boolean activityChanged = composer.B(this.activity);
                        Object onAccept = composer.z();
                        if (activityChanged || onAccept == empty) {
                            onAccept = new CoinsExchangeActionCallback(this.activity, 0);
                            composer.s(onAccept);
                        }
                        // The enabled argument is `canAccept` and not `loading`. For example,
                        // `canAccept` true with `loading` false gives true, while `loading` true
                        // gives false whatever `canAccept` is. Kind 0 makes a click call
                        // `acceptExchange`.
                        ButtonComponentKt.PrimaryButton((Function0) onAccept, null, ((Boolean) canAccept.getValue()).booleanValue() && !((Boolean) loading.getValue()).booleanValue(), composer, 0, 2);
                    } else {
                        composer.P(635018034);
                    }
                    composer.J();
                    break;
                } else {
                    composer.H();
                    break;
                }
            }
            case 4: {
                int changed = ((Integer) changedArg).intValue();
                int index = CoinsExchangeActivity.defaultIndex;
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    // The model comes from the view model's `state` flow, and the selection flag
                    // comes from LiveData with `Boolean.FALSE` passed in. Both are kept through
                    // the same `z`/`s` check as in kind 3.
                    State modelFlowState = FlowExtKt.c(this.activity.getViewModel().state, composer);
                    State hasPairSelectedState = LiveDataAdapterKt.b(this.activity.getViewModel().hasPairSelected, Boolean.FALSE, composer, 48);
                    Object rememberedModel = composer.z();
                    Object empty = Composer.Companion.b;
                    if (rememberedModel == empty) {
                        rememberedModel = modelFlowState;
                        composer.s(rememberedModel);
                    }
                    State modelState = (State) rememberedModel;
                    Object rememberedHasPair = composer.z();
                    if (rememberedHasPair == empty) {
                        rememberedHasPair = hasPairSelectedState;
                        composer.s(rememberedHasPair);
                    }
                    // The limits row is drawn only when `hasPairSelected` is true. Each branch
                    // passes its own key to `composer.P`, and the `composer.J` after the if
                    // follows either one.
                    if (((Boolean) ((State) rememberedHasPair).getValue()).booleanValue()) {
                        composer.P(-1465087075);
                        // Null limits become empty strings, so `LimitsRow` always receives
                        // non-null text. For example, a model with `minLimit` null and `maxLimit`
                        // "100" yields "" and "100".
                        String minLimit = ((CoinsExchangeModel) modelState.getValue()).getMinLimit();
                        if (minLimit == null) {
                            minLimit = "";
                        }
                        String maxLimit = ((CoinsExchangeModel) modelState.getValue()).getMaxLimit();
                        String maxText = maxLimit != null ? maxLimit : "";
                        // The min and max callbacks are kinds 1 and 2, and each is rebuilt on its
                        // own under the same `composer.B`/`z` check as the accept button.
                        boolean minChanged = composer.B(this.activity);
                        Object onMinLimit = composer.z();
                        if (minChanged || onMinLimit == empty) {
                            onMinLimit = new CoinsExchangeActionCallback(this.activity, 1);
                            composer.s(onMinLimit);
                        }
                        Function0 onMinLimitClick = (Function0) onMinLimit;
                        boolean maxChanged = composer.B(this.activity);
                        Object onMaxLimit = composer.z();
                        if (maxChanged || onMaxLimit == empty) {
                            onMaxLimit = new CoinsExchangeActionCallback(this.activity, 2);
                            composer.s(onMaxLimit);
                        }
                        // Text and callbacks are passed min first, then max, so each callback sits
                        // next to its own value.
                        LimitsRowComponentKt.LimitsRow(minLimit, maxText, onMinLimitClick, (Function0) onMaxLimit, SizeKt.g(Modifier.q0, 1.0f), false, composer, 1572864);
                    } else {
                        composer.P(-1470504759);
                    }
                    composer.J();
                    break;
                } else {
                    composer.H();
                    break;
                }
            }
            default: {
                int changed = ((Integer) changedArg).intValue();
                int index = CoinsExchangeActivity.defaultIndex;
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    // The swap button depends only on `canExchange`, read from LiveData with
                    // `Boolean.FALSE` passed in and kept through the same `z`/`s` check.
                    State canExchangeState = LiveDataAdapterKt.b(this.activity.getViewModel().canExchange, Boolean.FALSE, composer, 48);
                    Object rememberedCanExchange = composer.z();
                    Object empty = Composer.Companion.b;
                    if (rememberedCanExchange == empty) {
                        rememberedCanExchange = canExchangeState;
                        composer.s(rememberedCanExchange);
                    }
                    // When `canExchange` is false, only `composer.P` and `composer.J` run and
                    // nothing is drawn.
                    if (((Boolean) ((State) rememberedCanExchange).getValue()).booleanValue()) {
                        composer.P(44806813);
                        // The icon tint is `mainColor1` from the palette read through `composer.l`
                        // on `ThemeKt.localCustomColorsPalette`, and the icon is the
                        // change-input-currency drawable.
                        long color = ((CustomColorsPalette) composer.l(ThemeKt.localCustomColorsPalette)).getMainColor1();
                        Painter painter = PainterResources_androidKt.a(com.casheron.R.drawable.ic_change_input_currency_vector, composer, 0);
                        boolean activityChanged = composer.B(this.activity);
                        Object onSwap = composer.z();
                        if (activityChanged || onSwap == empty) {
                            // Kind 3 is not one of `CoinsExchangeActionCallback`'s explicit cases,
                            // so it reaches that class's default branch and calls `swapAssets`.
                            onSwap = new CoinsExchangeActionCallback(this.activity, 3);
                            composer.s(onSwap);
                        }
                        // `true` is passed as the fifth argument whatever the loading state is,
                        // unlike the accept button, which takes its enabled value from `canAccept`
                        // and `loading`.
                        ButtonComponentKt.IconActionButton(color, painter, (Function0) onSwap, null, true, ColorKt.paletteColor4, composer, 24576, 8);
                    } else {
                        composer.P(38448682);
                    }
                    composer.J();
                    break;
                } else {
                    composer.H();
                    break;
                }
            }
        }
        // Every branch breaks to here, so every kind returns `Unit.a`.
        return Unit.a;
    }
}
