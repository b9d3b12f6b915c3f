/*
 * Captures the inputs of one of three composable calls and replays them when Compose invokes it as
 * a Function2 with a Composer and an Integer. Kind 0 draws the email two-factor screen, kind 1 a
 * Material3 date input, and any other kind the Google authenticator screen. Each constructor
 * writes its arguments into eight generic Object slots in a fixed order. The matching case of
 * invoke() reads them back with casts in that same order, so reordering a constructor without its
 * case breaks the call at run time.
 */
package app.compose.screens;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailActivityKt;
import io.zalsarix.feature.twofa.impl.presentation.more.google.compose.TwoFaGoogleActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class TwoFaComposeWrapper implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    /**
     * Slot names fit the date-input case only loosely. In kind 1, onClick holds an IntRange,
     * onDismiss a DatePickerFormatter and onConfirm a SelectableDates. In kinds 0 and 2 these
     * three slots hold Function0 callbacks.
     */
    public final Object onClick;
    public final Object onConfirm;
    public final Object onDismiss;
    public final Function1 onSubmit;
    public final Object colors;
    public final Object focusRequester;
    /**
     * Holds a MutableState for kinds 0 and 2, and the selected date as a boxed Long for kind 1.
     */
    public final Object value;
    public final Object state;

    /**
     * Kind 0: colors receives the fourth Function0 and focusRequester the Function2, and both are
     * cast back to those types in invoke().
     */
    public TwoFaComposeWrapper(MutableState mutableState, State state, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function0 function04, Function2 function2, int i) {
        this.kind = 0;
        this.value = mutableState;
        this.state = state;
        this.onClick = function0;
        this.onDismiss = function02;
        this.onConfirm = function03;
        this.onSubmit = function1;
        this.colors = function04;
        this.focusRequester = function2;
    }

    /**
     * Kind 1: the selected Long goes into value and the CalendarModel into state, which are the
     * slots the other kinds use for their states.
     */
    public TwoFaComposeWrapper(Long l, Function1 function1, CalendarModel calendarModel, IntRange intRange, DatePickerFormatter datePickerFormatter, SelectableDates selectableDates, DatePickerColors datePickerColors, FocusRequester focusRequester, int i) {
        this.kind = 1;
        this.value = l;
        this.onSubmit = function1;
        this.state = calendarModel;
        this.onClick = intRange;
        this.onDismiss = datePickerFormatter;
        this.onConfirm = selectableDates;
        this.colors = datePickerColors;
        this.focusRequester = focusRequester;
    }

    /**
     * Kind 2 shares its first five parameters with kind 0 but differs after them: colors takes the
     * fourth Function0 and focusRequester the second Function1. The two constructors are told
     * apart by the types of their last three parameters.
     */
    public TwoFaComposeWrapper(MutableState mutableState, State state, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function1 function12, int i) {
        this.kind = 2;
        this.value = mutableState;
        this.state = state;
        this.onClick = function0;
        this.onDismiss = function02;
        this.onConfirm = function03;
        this.onSubmit = function1;
        this.colors = function04;
        this.focusRequester = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                MutableState mutableState = (MutableState) this.value;
                State state = (State) this.state;
                Function0 function0 = (Function0) this.onClick;
                Function0 function02 = (Function0) this.onDismiss;
                Function0 function03 = (Function0) this.onConfirm;
                Function1 function1 = (Function1) this.onSubmit;
                Function0 function08 = (Function0) this.colors;
                Function2 function22 = (Function2) this.focusRequester;
                ((Integer) obj2).getClass();
                TwoFaEmailActivityKt.TwoFaEmailScreen(mutableState, state, function0, function02, function03, function1, function08, function22, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.a;
            case 1:
                Long l = (Long) this.value;
                Function1 function12 = (Function1) this.onSubmit;
                CalendarModel calendarModel = (CalendarModel) this.state;
                IntRange intRange = (IntRange) this.onClick;
                DatePickerFormatter datePickerFormatter = (DatePickerFormatter) this.onDismiss;
                SelectableDates selectableDates = (SelectableDates) this.onConfirm;
                DatePickerColors datePickerColors = (DatePickerColors) this.colors;
                FocusRequester focusRequester = (FocusRequester) this.focusRequester;
                ((Integer) obj2).getClass();
                DateInputKt.a(l, function12, calendarModel, intRange, datePickerFormatter, selectableDates, datePickerColors, focusRequester, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.a;
            default:
                MutableState mutableState2 = (MutableState) this.value;
                State state2 = (State) this.state;
                Function0 function04 = (Function0) this.onClick;
                Function0 function05 = (Function0) this.onDismiss;
                Function0 function06 = (Function0) this.onConfirm;
                Function0 function07 = (Function0) this.colors;
                // Here onSubmit supplies the first Function1 and focusRequester the second, in the
                // order TwoFaGoogleScreen takes them.
                Function1 function13 = (Function1) this.onSubmit;
                Function1 function14 = (Function1) this.focusRequester;
                ((Integer) obj2).getClass();
                TwoFaGoogleActivityKt.TwoFaGoogleScreen(mutableState2, state2, function04, function05, function06, function07, function13, function14, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }
}
