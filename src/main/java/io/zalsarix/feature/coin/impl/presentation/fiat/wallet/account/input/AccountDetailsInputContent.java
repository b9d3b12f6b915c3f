/*
 * Supplies the composable body for the account details input activity as a two-argument function,
 * with classId choosing the branch. Instance 0 wraps a new instance 1 in ZalsarixTheme, so the
 * default branch runs inside the theme. Instance 1 turns the view model's state into uiState
 * through FlowExtKt.c. It keeps one MultiEventDispatcher per activity in the composer and passes
 * both to AccountDetailsInputScreen. Both branches take a Composer and a boxed Integer of change
 * flags, and return Unit.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.AccountDetailsInputScreenKt;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccountDetailsInputContent implements Function2 {
    /**
     * Chooses the branch in invoke: 0 gives the themed wrapper, and any other value gives the
     * screen content.
     */
    public final int classId;
    public final AccountDetailsInputActivity activity;

    public AccountDetailsInputContent(AccountDetailsInputActivity accountDetailsInputActivity, int classId) {
        this.classId = classId;
        this.activity = accountDetailsInputActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        AccountDetailsInputActivity accountDetailsInputActivity = this.activity;
        switch (id) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                AccountDetailsInputActivity.Companion companion = AccountDetailsInputActivity.companion;
                // Worked flags: changed 2 gives (2 & 3) == 2, so the second argument is false.
                // Changed 3 gives 3 != 2, so it is true, with 1 as the first argument. When r
                // returns false, H is called and no content is emitted.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // Wraps the screen content in the app theme
                    ThemeKt.ZalsarixTheme(null, null, null, (Function2) ComposableLambdaKt.c(982488836, composer, new AccountDetailsInputContent(accountDetailsInputActivity, 1)), composer, 3072, 7);
                } else {
                    composer.H();
                }
                return Unit.a;
            default:
                Composer contentComposer = (Composer) composerArg;
                int contentFlags = ((Integer) changedArg).intValue();
                AccountDetailsInputActivity.Companion contentCompanion = AccountDetailsInputActivity.companion;
                if (contentComposer.r(contentFlags & 1, (contentFlags & 3) != 2)) {
                    // The state comes from the activity's view model, fetched through
                    // viewModelLazy, and is handed on as a MutableState rather than as a plain
                    // value.
                    MutableState uiState = FlowExtKt.c(((AccountDetailsInputViewModel) accountDetailsInputActivity.viewModelLazy.getValue()).state, contentComposer);
                    boolean activityChanged = contentComposer.B(accountDetailsInputActivity);
                    Object onEvent = contentComposer.z();
                    // Reuse the remembered event handler unless the activity changed
                    if (activityChanged || onEvent == Composer.Companion.b) {
                        // Dispatcher id 0 selects the account-input handling in
                        // MultiEventDispatcher. The deposit content uses the same class with id 2.
                        onEvent = new MultiEventDispatcher(accountDetailsInputActivity, 0);
                        contentComposer.s(onEvent);
                    }
                    // The trailing 0 is passed as the change flags for the screen call.
                    AccountDetailsInputScreenKt.AccountDetailsInputScreen(uiState, (Function1) onEvent, contentComposer, 0);
                } else {
                    contentComposer.H();
                }
                return Unit.a;
        }
    }
}
