/*
 * Supplies the composable body for the fiat wallet deposit activity, with classId choosing the
 * branch. Instance 0 wraps a new instance 1 in ZalsarixTheme, so the default branch runs inside
 * the theme. Instance 1 turns the deposit view model's state into uiState through FlowExtKt.c. It
 * keeps one MultiEventDispatcher per activity in the composer and passes both to
 * FiatWalletDepositScreen. The layout matches the account details input content apart from the
 * screen, the view model and the dispatcher id.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.MultiEventDispatcher;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable.FiatWalletDepositScreenKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FiatWalletDepositContent implements Function2 {
    /**
     * Chooses the branch in invoke: 0 gives the themed wrapper, and any other value gives the
     * deposit screen.
     */
    public final int classId;
    public final FiatWalletDepositActivity activity;

    public FiatWalletDepositContent(FiatWalletDepositActivity fiatWalletDepositActivity, int classId) {
        this.classId = classId;
        this.activity = fiatWalletDepositActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        FiatWalletDepositActivity fiatWalletDepositActivity = this.activity;
        switch (id) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                FiatWalletDepositActivity.Companion companion = FiatWalletDepositActivity.companion;
                // This is the same flag test as the account input content: only a changed value
                // whose low two bits equal 2 gives false as the second argument, for example 6,
                // since 6 & 3 == 2.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // Wraps the screen content in the app theme
                    ThemeKt.ZalsarixTheme(null, null, null, (Function2) ComposableLambdaKt.c(2061343141, composer, new FiatWalletDepositContent(fiatWalletDepositActivity, 1)), composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.a;
            default:
                Composer contentComposer = (Composer) composerArg;
                int contentFlags = ((Integer) changedArg).intValue();
                FiatWalletDepositActivity.Companion contentCompanion = FiatWalletDepositActivity.companion;
                if (contentComposer.r(contentFlags & 1, (contentFlags & 3) != 2)) {
                    // The view model is taken once into a local, and only its state field is used.
                    FiatWalletDepositViewModel fiatWalletDepositViewModel = (FiatWalletDepositViewModel) fiatWalletDepositActivity.viewModelLazy.getValue();
                    MutableState uiState = FlowExtKt.c(fiatWalletDepositViewModel.state, contentComposer);
                    boolean activityChanged = contentComposer.B(fiatWalletDepositActivity);
                    Object onEvent = contentComposer.z();
                    // Reuse the remembered event handler unless the activity changed
                    if (activityChanged || onEvent == Composer.Companion.b) {
                        // Id 2 routes events to the deposit handling in the MultiEventDispatcher
                        // class that the account input content uses with id 0.
                        onEvent = new MultiEventDispatcher(fiatWalletDepositActivity, 2);
                        contentComposer.s(onEvent);
                    }
                    // The trailing 0 is passed as the change flags for the screen call.
                    FiatWalletDepositScreenKt.FiatWalletDepositScreen(uiState, (Function1) onEvent, contentComposer, 0);
                } else {
                    contentComposer.H();
                }
                return Unit.a;
        }
    }
}
