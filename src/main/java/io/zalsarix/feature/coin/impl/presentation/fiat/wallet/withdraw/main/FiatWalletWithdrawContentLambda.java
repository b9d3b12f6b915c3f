/*
 * Builds the Compose content of the fiat wallet withdraw activity in two nested layers. The type 0
 * layer wraps a type 1 instance of the same class. The type 1 layer collects the view model's
 * viewState and requisites flows. It also keeps a Boolean sheet flag that starts false, and builds
 * the event, select, confirm and dismiss callbacks that capture the activity, viewState and that
 * flag. The withdraw screen is drawn on every run, and the requisites bottom sheet is added only
 * while the flag is true.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main;

import app.compose.screens.StateSetterAction;

import androidx.compose.foundation.contextmenu.a_2;
import androidx.compose.foundation.gestures.d_2;
import androidx.compose.foundation.gestures.e;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.FiatWalletWithdrawScreenKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.WithdrawRequisitesBottomSheetKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FiatWalletWithdrawContentLambda implements Function2 {
    public final int type;
    public final FiatWalletWithdrawActivity activity;

    public FiatWalletWithdrawContentLambda(FiatWalletWithdrawActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // Type 0 wraps the content in the app theme; any other type renders the withdraw screen and the requisites sheet.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        boolean execute = false;
        FiatWalletWithdrawActivity fiatWalletWithdrawActivity = this.activity;
        Composer composer = (Composer) obj;
        // The second argument is an Integer bit set. Only its low two bits and bit 0 are read
        // below.
        int intValue = ((Integer) obj2).intValue();
        FiatWalletWithdrawActivity.Companion companion = FiatWalletWithdrawActivity.Companion;
        if (i != 0) {
            // For example, intValue 2 gives 2 & 3 = 2, so execute stays false, while 0, 1 or 3 set
            // it true. Both execute and bit 0 are then passed to r.
            if ((intValue & 3) != 2) {
                execute = true;
            }
            if (composer.r(intValue & 1, execute)) {
                // Both flows are read through the activity's view model on each run. The
                // requisites list is only used while the sheet is shown.
                MutableState viewState = FlowExtKt.c(fiatWalletWithdrawActivity.getViewModel().viewState, composer);
                State requisites = FlowExtKt.c(fiatWalletWithdrawActivity.getViewModel().requisites, composer);
                Object sheetVisibleValue = composer.z();
                Composer.a.getClass();
                Composer$Companion$Empty$1 empty = Composer.Companion.b;
                // The flag is created only when z returns the Empty marker and is then stored with
                // s. Later runs get the same object back, so the sheet starts hidden and keeps its
                // state.
                if (sheetVisibleValue == empty) {
                    sheetVisibleValue = SnapshotStateKt.g(Boolean.FALSE);
                    composer.s(sheetVisibleValue);
                }
                final MutableState sheetVisible = (MutableState) sheetVisibleValue;
                final SheetState sheetState = ModalBottomSheetKt.f(6, 2, composer, true);
                // The non-short-circuit | runs both B and O every time. The handler is rebuilt
                // when either check reports a change or the slot is still empty.
                boolean eventChanged = composer.B(fiatWalletWithdrawActivity) | composer.O(viewState);
                Object onEvent = composer.z();
                if (eventChanged || onEvent == empty) {
                    onEvent = new d_2(fiatWalletWithdrawActivity, viewState, sheetVisible, 7);
                    composer.s(onEvent);
                }
                // The screen is drawn whether or not the sheet flag is set, and the sheet is
                // layered after it.
                FiatWalletWithdrawScreenKt.FiatWalletWithdrawScreen(viewState, (Function1) onEvent, composer, 0);
                if (((Boolean) sheetVisible.getValue()).booleanValue()) {
                    composer.P(62204481);
                    List list = (List) requisites.getValue();
                    // The select callback captures the activity and the flag but not viewState, so
                    // only B on the activity is checked.
                    boolean selectChanged = composer.B(fiatWalletWithdrawActivity);
                    Object onSelect = composer.z();
                    if (selectChanged || onSelect == empty) {
                        onSelect = new a_2(25, fiatWalletWithdrawActivity, sheetVisible);
                        composer.s(onSelect);
                    }
                    Function1 function1 = (Function1) onSelect;
                    // The confirm callback captures the same three values as the event handler, so
                    // it uses the same pair of checks.
                    boolean confirmChanged = composer.B(fiatWalletWithdrawActivity) | composer.O(viewState);
                    Object onConfirm = composer.z();
                    if (confirmChanged || onConfirm == empty) {
                        onConfirm = new e(fiatWalletWithdrawActivity, viewState, sheetVisible, 3);
                        composer.s(onConfirm);
                    }
                    Function0 function0 = (Function0) onConfirm;
                    Object onDismiss = composer.z();
                    // The dismiss action captures only the sheet flag, which is itself stored
                    // once. Because of that, this slot is compared only against the Empty marker.
                    if (onDismiss == empty) {
                        onDismiss = new StateSetterAction(sheetVisible, 6);
                        composer.s(onDismiss);
                    }
                    WithdrawRequisitesBottomSheetKt.WithdrawRequisitesBottomSheet(list, sheetState, function1, function0, (Function0) onDismiss, composer, 24576);
                } else {
                    // Each branch passes its own constant to P, and both branches reach the single
                    // J call below.
                    composer.P(56861600);
                }
                composer.J();
            } else {
                // When r returns false, H is called and nothing is drawn on this run.
                composer.H();
            }
            return Unit.a;
        } else if ((intValue & 3) != 2) {
            execute = true;
        }
        if (composer.r(intValue & 1, execute)) {
            // A new type 1 instance, keyed 193189762 through ComposableLambdaKt.c, becomes the
            // theme's content, so the screen body always renders inside ZalsarixTheme.
            ThemeKt.ZalsarixTheme(null, null, null, (Function2) ComposableLambdaKt.c(193189762, composer, new FiatWalletWithdrawContentLambda(fiatWalletWithdrawActivity, 1)), composer, 3072, 7);
        } else {
            composer.H();
        }
        return Unit.a;
    }

}
