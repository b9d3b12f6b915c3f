/*
 * Builds a date-picker screen in three nested stages, each a new instance sharing the same
 * activity. Kind 0 applies ZalsarixTheme around kind 1. Kind 1 wraps kind 2 with
 * CompositionLocalKt.a, built from ThemeKt.LocalThemeState and the activity's theme-state flow.
 * The last stage reads the title, button text and date range from the activity's intent and shows
 * DatePickerScreen with a result callback.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import app.ui.callbacks.CallbackRouter;

import io.zalsarix.lib.common.date.picker.presentation.DatePickerActivity;
import io.zalsarix.lib.common.date.picker.presentation.DatePickerScreenKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerContent implements Function2 {

    /**
     * 0 is the themed outer stage, 1 the theme-state stage, and any other value the screen itself.
     */
    public final int kind;
    public final DatePickerActivity activity;

    public DatePickerContent(DatePickerActivity datePickerActivity, int i) {
        this.kind = i;
        this.activity = datePickerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        DatePickerActivity datePickerActivity = this.activity;
        switch (this.kind) {
            case 0:
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    ThemeKt.ZalsarixTheme(null, null, null,
                            (Function2) ComposableLambdaKt.c(1170568777, composer, new DatePickerContent(datePickerActivity, 1)),
                            composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    CompositionLocalKt.a(
                            ThemeKt.LocalThemeState.b(FlowExtKt.c(datePickerActivity.getThemeStateFlow(), composer).getValue()),
                            (Function2) ComposableLambdaKt.c(-656172279, composer, new DatePickerContent(datePickerActivity, 2)),
                            composer, 56);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            default:
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // Missing extras fall back to filter_period for the title and show for the
                    // button.
                    int titleResId = datePickerActivity.getIntent()
                            .getIntExtra("EXTRA_TITILE_RES_ID", com.casheron.R.string.filter_period);
                    int buttonTextResId = datePickerActivity.getIntent()
                            .getIntExtra("EXTRA_BUTTON_TEXT_RES_ID", com.casheron.R.string.show);
                    // -1 marks an absent start date. Only strictly positive values are kept, so 0
                    // also becomes null.
                    long startMillis = datePickerActivity.getIntent().getLongExtra("EXTRA_START_DATE_MILLIS", -1L);
                    Long startDate = startMillis > 0L ? Long.valueOf(startMillis) : null;
                    long endMillis = datePickerActivity.getIntent().getLongExtra("EXTRA_END_DATE_MILLIS", -1L);
                    // The end date follows the same rule. The two are checked independently, so
                    // one may be null while the other is set.
                    Long endDate = endMillis > 0L ? Long.valueOf(endMillis) : null;
                    boolean changed = composer.B(datePickerActivity);
                    Object onResult = composer.z();
                    // A new CallbackRouter is created and handed to composer.s only when
                    // composer.B returns true for the activity or composer.z returns
                    // Composer.Companion.b. Otherwise the object from z is reused as the result
                    // callback.
                    if (changed || onResult == Composer.Companion.b) {
                        onResult = new CallbackRouter(datePickerActivity, 24);
                        composer.s(onResult);
                    }
                    DatePickerScreenKt.DatePickerScreen(titleResId, buttonTextResId, startDate, endDate,
                            (Function1) onResult, composer, 0);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
        }
    }
}
