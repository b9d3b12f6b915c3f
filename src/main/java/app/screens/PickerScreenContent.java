/*
 * Wraps one of two composable calls as a Compose content lambda. invoke reads its first argument
 * as the Composer and ignores the second, then forwards the two strings, the flag and the modifier
 * captured at construction.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.FiatWalletWithdrawScreenKt;
import io.zalsarix.lib.common.date.picker.presentation.DatePickerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content taking two strings, a flag and a modifier; {@code kind} selects the screen part.
 */
public final class PickerScreenContent implements Function2 {

    public final int kind;
    public final String text;
    public final String secondaryText;
    public final boolean enabled;
    public final Modifier modifier;

    public PickerScreenContent(String text, String secondaryText, boolean enabled, Modifier modifier, int unused, int kind) {
        this.kind = kind;
        this.text = text;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Kind 0 draws the date picker's selected-date label, and any other value, negative
        // included, draws the withdrawal details. The two calls pass different fixed values
        // through RecomposeScopeImplKt.a as their last argument.
        switch (kind) {
            case 0: { // date picker label
                Composer composer = (Composer) a;
                DatePickerScreenKt.SelectedDateLabel(text, secondaryText, enabled, modifier, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            }
            default: { // fiat withdraw details
                Composer composer = (Composer) a;
                FiatWalletWithdrawScreenKt.WithdrawDetails(text, secondaryText, enabled, modifier, composer, RecomposeScopeImplKt.a(3073));
                return Unit.INSTANCE;
            }
        }
    }
}
