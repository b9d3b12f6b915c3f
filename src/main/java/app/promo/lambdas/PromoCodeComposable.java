/*
 * Builds the promo-code screen as a two-level composable lambda, with the level chosen by variant.
 * Variant 0 wraps the content in ZalsarixTheme and gives the theme a fresh instance of this class
 * with variant 1 as its content. Variant 1 turns the view model's uiState and the activity's
 * promo-code flow into MutableState values through FlowExtKt.c. It then passes them, with a
 * remembered CallbackRouter, to PromoCodeScreen. Both variants skip their group when composer.r
 * returns false.
 */
package app.promo.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeActivity;
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeViewModel;
import io.zalsarix.feature.more.impl.presentation.promo.compose.PromoCodeScreenKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import app.ui.callbacks.CallbackRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The composer and the changed flags arrive as the two untyped invoke arguments, so each branch
 * casts them back before use.
 */
public final class PromoCodeComposable implements Function2 {
    public final int variant;
    public final PromoCodeActivity activity;

    public PromoCodeComposable(PromoCodeActivity promoCodeActivity, int variant) {
        this.variant = variant;
        this.activity = promoCodeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        PromoCodeActivity promoCodeActivity = this.activity;
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The check is given the low bit of changed and whether its two low bits differ
                // from 2: changed = 2 passes 0 and false, while changed = 3 passes 1 and true.
                if (composer.r(((Number) changed).intValue() & 1, (((Number) changed).intValue() & 3) != 2)) {
                    PromoCodeActivity.Companion companion = PromoCodeActivity.Companion;
                    // The variant-1 instance built here becomes the theme's content, so the screen
                    // body runs inside ZalsarixTheme.
                    ThemeKt.ZalsarixTheme(null, null, null, (Function2) ComposableLambdaKt.c(1298952381, composer, new PromoCodeComposable(promoCodeActivity, 1)), composer, 3072, 7);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if (!composer2.r(((Number) changed).intValue() & 1, (((Number) changed).intValue() & 3) != 2)) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                PromoCodeActivity.Companion companion2 = PromoCodeActivity.Companion;
                MutableState state = FlowExtKt.c(((PromoCodeViewModel) promoCodeActivity.viewModel.getValue()).uiState, composer2);
                MutableState promoCodeState = FlowExtKt.c(promoCodeActivity.getPromoCodeFlow(), composer2);
                boolean changedInstance = composer2.B(promoCodeActivity);
                Object remembered = composer2.rememberedValue();
                // The router is rebuilt only when composer2.B reports true for the activity or the
                // slot still holds Composer.Companion.b, so a recomposition with the same activity
                // reuses the stored callback.
                if (changedInstance || remembered == Composer.Companion.b) {
                    remembered = new CallbackRouter(promoCodeActivity, 20);
                    composer2.updateRememberedValue(remembered);
                }
                PromoCodeScreenKt.PromoCodeScreen(state, promoCodeState, (Function1) remembered, composer2, 0);
                return unit;
        }
    }
}
