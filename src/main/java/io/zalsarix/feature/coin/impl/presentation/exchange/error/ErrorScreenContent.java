/*
 * Builds the composable content of ErrorOrderCreationActivityRestyle in two layers. Variant 0
 * wraps the theme around a new ErrorScreenContent of variant 1 for the same activity. Variant 1
 * reads the view model from viewModelLazy, prepares four ErrorScreenActions callbacks and renders
 * ErrorOrderScreen with them. Each callback is kept in the composer between calls. It is rebuilt
 * only when the B check on the activity reports true or when the value from z equals
 * Composer.Companion.b, so ErrorOrderScreen otherwise receives the same callback objects again.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.error;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorScreenContent implements Function2 {
    // Selects which of the composable bodies invoke runs
    public final int variant;
    public final ErrorOrderCreationActivityRestyle activity;

    public ErrorScreenContent(ErrorOrderCreationActivityRestyle errorOrderCreationActivityRestyle, int i) {
        this.variant = i;
        this.activity = errorOrderCreationActivityRestyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.variant) {
            case 0:
                ErrorOrderCreationActivityRestyle.Companion companion = ErrorOrderCreationActivityRestyle.Companion;
                // Both variants gate their drawing on composer.r with the low two bits of
                // intValue. When it returns false they call composer.H and return without touching
                // the theme or the view model.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    ThemeKt.ZalsarixTheme(null, null, null, (Function2) ComposableLambdaKt.c(1183002959, composer, new ErrorScreenContent(this.activity, 1)), composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            default:
                ErrorOrderCreationActivityRestyle.Companion companion2 = ErrorOrderCreationActivityRestyle.Companion;
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // The view model is read before the callbacks are prepared, so the first draw
                    // may create it through the lazy.
                    ErrorOrderCreationViewModel value = (ErrorOrderCreationViewModel) this.activity.viewModelLazy.getValue();
                    ErrorOrderCreationActivityRestyle errorOrderCreationActivityRestyle = this.activity;
                    boolean trackInstance = composer.B(errorOrderCreationActivityRestyle);
                    ErrorOrderCreationActivityRestyle errorOrderCreationActivityRestyle2 = this.activity;
                    Object cached = composer.z();
                    Composer.Companion companion3 = Composer.a;
                    // The four blocks run in the same fixed order on every pass, and each makes
                    // one z call, one B check and at most one s call. Keep that order when adding
                    // or removing a callback.
                    if (trackInstance || cached == companion3.b) {
                        // Variant 0 of ErrorScreenActions is the back action.
                        Object errorScreenContent = new ErrorScreenActions(errorOrderCreationActivityRestyle2, 0);
                        composer.s(errorScreenContent);
                        cached = errorScreenContent;
                    }
                    Function0 onBackClick = (Function0) cached;
                    ErrorOrderCreationActivityRestyle errorOrderCreationActivityRestyle3 = this.activity;
                    boolean trackInstance2 = composer.B(errorOrderCreationActivityRestyle3);
                    ErrorOrderCreationActivityRestyle errorOrderCreationActivityRestyle4 = this.activity;
                    Object cached2 = composer.z();
                    if (trackInstance2 || cached2 == companion3.b) {
                        // Variant 1 routes the deeplink and finishes the activity.
                        Object errorScreenContent2 = new ErrorScreenActions(errorOrderCreationActivityRestyle4, 1);
                        composer.s(errorScreenContent2);
                        cached2 = errorScreenContent2;
                    }
                    Function0 onDeeplinkClick = (Function0) cached2;
                    ErrorOrderCreationActivityRestyle errorOrderCreationActivityRestyle5 = this.activity;
                    boolean trackInstance3 = composer.B(errorOrderCreationActivityRestyle5);
                    ErrorOrderCreationActivityRestyle errorOrderCreationActivityRestyle6 = this.activity;
                    Object cached3 = composer.z();
                    if (trackInstance3 || cached3 == companion3.b) {
                        // Variant 2 opens support and finishes the activity.
                        Object errorScreenContent3 = new ErrorScreenActions(errorOrderCreationActivityRestyle6, 2);
                        composer.s(errorScreenContent3);
                        cached3 = errorScreenContent3;
                    }
                    Function0 onSupportClick = (Function0) cached3;
                    ErrorOrderCreationActivityRestyle errorOrderCreationActivityRestyle7 = this.activity;
                    boolean trackInstance4 = composer.B(errorOrderCreationActivityRestyle7);
                    ErrorOrderCreationActivityRestyle errorOrderCreationActivityRestyle8 = this.activity;
                    Object cached4 = composer.z();
                    if (trackInstance4 || cached4 == companion3.b) {
                        // Variant 3 publishes the repeat-order data from the view model.
                        Object errorScreenContent4 = new ErrorScreenActions(errorOrderCreationActivityRestyle8, 3);
                        composer.s(errorScreenContent4);
                        cached4 = errorScreenContent4;
                    }
                    // The callbacks go in the order back, deeplink, support, repeat, matching how
                    // ErrorScreenComposable variant 0 passes its four callbacks to
                    // ErrorOrderScreen.
                    ErrorOrderCreationScreenRestyleKt.ErrorOrderScreen(value, onBackClick, onDeeplinkClick, onSupportClick, (Function0) cached4, composer, 0);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
        }
    }
}
