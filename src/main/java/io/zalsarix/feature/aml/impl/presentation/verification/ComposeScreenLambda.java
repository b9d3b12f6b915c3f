/*
 * A single Function2 class serves as the composable body of several unrelated screens, and the
 * integer kind picks which one runs. Every call receives a Composer and a boxed Integer of changed
 * flags, and every branch returns Unit. Kinds 0, 1, 6 and 8 build a titled top app bar and keep
 * its click action in a composition slot. Kinds 2 and 7 build a full-width continue button whose
 * enabled flag comes from the current value of the shared state. Kinds 3, 4, 5 and 9, and any
 * other value, pass the state and callback unchanged to a whole screen composable.
 */
package io.zalsarix.feature.aml.impl.presentation.verification;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import io.zalsarix.feature.coin.impl.models.AddressModel;
import io.zalsarix.feature.coin.impl.models.PhoneModel;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable.FiatWalletDepositScreenKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.composable.FiatWalletDetailsScreenKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.FiatWalletWithdrawScreenKt;
import io.zalsarix.feature.pin.protection.impl.presentation.PincodeScreenKt;
import io.zalsarix.feature.splash.impl.presentation.splash.SplashScreenKt;
import io.zalsarix.lib.design.system.presentation.ComposeToolsKt;
import io.zalsarix.lib.design.system.presentation.compose.ButtonComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.ToolbarComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    /**
     * Selects the branch of invoke and is fixed for the life of the instance. Values 0 to 9 have
     * their own case, and any other value falls through to the splash screen.
     */
    public final int kind;
    /**
     * Receives the UI events. The toolbar and button cases wrap it in a Function0 action, and the
     * delegating cases pass it on as it is.
     */
    public final Function1 onEvent;
    /**
     * The toolbar cases pass this whole object to titledTopAppBar. Case 2 requires its value to be
     * an AddressModel and case 7 a PhoneModel, or the cast throws ClassCastException.
     */
    public final State state;

    public ComposeScreenLambda(int i, State state, Function1 function1) {
        this.kind = i;
        this.onEvent = function1;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts below expect obj to be a Composer and obj2 an Integer. Any other type throws
        // ClassCastException.
        int i = this.kind;
        State state = this.state;
        boolean z = false;
        Function1 function1 = this.onEvent;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The gate takes bit 0 of the flags and whether the low two bits differ from 2.
                // With flags 2 both arguments are false; with flags 3 both are true. If r returns
                // false, H runs instead of the body.
                if (composer.r(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    String str = StringResources_androidKt.b(composer, com.casheron.R.string.aml_verification_title);
                    // A new DispatchEventAction with kind 3, which sends OnBackPressed, is built
                    // and stored through s only when O(function1) is true or the value read by z
                    // equals Composer.Companion.b. Otherwise the stored instance is passed again.
                    boolean changed = composer.O(function1);
                    Object remembered = composer.z();
                    if (changed || remembered == Composer.Companion.b) {
                        remembered = new DispatchEventAction(function1, 3);
                        composer.s(remembered);
                    }
                    // The toolbar gets the localized title, the cached action and the shared
                    // state. The trailing 0 and 108 are integer arguments passed to the call.
                    ToolbarComponentKt.titledTopAppBar(str, (Function0) remembered, null, null, state, null, 0L, composer, 0, 108);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // This uses the same gate as case 0, written without the constant-false variable
                // z.
                if (composer2.r(intValue2 & 1, (intValue2 & 3) != 2)) {
                    String str2 = StringResources_androidKt.b(composer2, com.casheron.R.string.common_send);
                    boolean changed2 = composer2.O(function1);
                    Object remembered2 = composer2.z();
                    if (changed2 || remembered2 == Composer.Companion.b) {
                        // This is cached like the case 0 action, but here it is an
                        // AddressEventAction with kind 0.
                        remembered2 = new io.zalsarix.feature.coin.impl.presentation.address.AddressEventAction(function1, 0);
                        composer2.s(remembered2);
                    }
                    ToolbarComponentKt.titledTopAppBar(str2, (Function0) remembered2, null, null, state, null, 0L, composer2, 0, 108);
                } else {
                    composer2.H();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.r(intValue3 & 1, (intValue3 & 3) != 2 ? true : z)) {
                    String str3 = StringResources_androidKt.b(composer3, com.casheron.R.string.common_continue);
                    boolean changed3 = composer3.O(function1);
                    Object remembered3 = composer3.z();
                    // The cached action, an AddressEventAction with kind 1, becomes the button's
                    // click callback.
                    if (changed3 || remembered3 == Composer.Companion.b) {
                        remembered3 = new io.zalsarix.feature.coin.impl.presentation.address.AddressEventAction(function1, 1);
                        composer3.s(remembered3);
                    }
                    Function0 function0 = (Function0) remembered3;
                    // Tags the button with the test id "continueButton" and passes 1.0f through
                    // SizeKt.g before padding is added.
                    Modifier modifier = SizeKt.g(ComposeToolsKt.withTestId(Modifier.Companion, "continueButton"), 1.0f);
                    float f = 16;
                    // Padding of 16, 8, 16 and 20 is applied, then the two window-inset wrappers.
                    // The enabled flag is read straight from AddressModel.isContinueButtonEnabled
                    // on each run of this body.
                    ButtonComponentKt.PrimaryButton(str3, function0, WindowInsetsPadding_androidKt.a(WindowInsetsPadding_androidKt.b(PaddingKt.i(modifier, f, 8, f, 20))), null, null, 0L, ((AddressModel) state.getValue()).isContinueButtonEnabled(), 0.0f, 0.0f, 0L, null, 0.0f, composer3, 0, 4024);
                } else {
                    composer3.H();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This delegating case ignores the incoming flags and always passes
                // updateChangedFlags(1). Cases 4, 5, 9 and the default branch do the same.
                FiatWalletDepositScreenKt.FiatWalletDepositScreen(state, function1, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                FiatWalletDetailsScreenKt.FiatWalletDetailsScreen(state, function1, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                FiatWalletWithdrawScreenKt.FiatWalletWithdrawScreen(state, function1, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer7.r(intValue4 & 1, (intValue4 & 3) != 2)) {
                    String str4 = StringResources_androidKt.b(composer7, com.casheron.R.string.common_send);
                    boolean changed4 = composer7.O(function1);
                    Object remembered4 = composer7.z();
                    if (changed4 || remembered4 == Composer.Companion.b) {
                        // The back action here is a PhoneEventAction with kind 0, cached the same
                        // way as in case 0.
                        remembered4 = new io.zalsarix.feature.coin.impl.presentation.phone.PhoneEventAction(function1, 0);
                        composer7.s(remembered4);
                    }
                    ToolbarComponentKt.titledTopAppBar(str4, (Function0) remembered4, null, null, state, null, 0L, composer7, 0, 108);
                } else {
                    composer7.H();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer8.r(intValue5 & 1, (intValue5 & 3) != 2)) {
                    String str5 = StringResources_androidKt.b(composer8, com.casheron.R.string.common_continue);
                    boolean changed5 = composer8.O(function1);
                    Object remembered5 = composer8.z();
                    if (changed5 || remembered5 == Composer.Companion.b) {
                        remembered5 = new io.zalsarix.feature.coin.impl.presentation.phone.PhoneEventAction(function1, 1);
                        composer8.s(remembered5);
                    }
                    Function0 function02 = (Function0) remembered5;
                    Modifier modifier2 = SizeKt.g(ComposeToolsKt.withTestId(Modifier.Companion, "continueButton"), 1.0f);
                    float f2 = 16;
                    // The button is enabled only when the phone is valid and no validation is
                    // running. A valid phone that is still being validated gives true && !true,
                    // which is false, so the button stays disabled.
                    ButtonComponentKt.PrimaryButton(str5, function02, WindowInsetsPadding_androidKt.a(WindowInsetsPadding_androidKt.b(PaddingKt.i(modifier2, f2, 8, f2, 20))), null, null, 0L, ((PhoneModel) state.getValue()).isValidPhone() && !((PhoneModel) state.getValue()).isValidationInProgress(), 0.0f, 0.0f, 0L, null, 0.0f, composer8, 0, 4024);
                } else {
                    composer8.H();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer9.r(intValue6 & 1, (intValue6 & 3) != 2 ? true : z)) {
                    String str6 = StringResources_androidKt.b(composer9, com.casheron.R.string.promo_dialog_title);
                    boolean changed6 = composer9.O(function1);
                    Object remembered6 = composer9.z();
                    if (changed6 || remembered6 == Composer.Companion.b) {
                        // Unlike the other toolbars, this one uses a MoreEventDispatcher with kind
                        // 19 as its cached action.
                        remembered6 = new io.zalsarix.feature.more.impl.presentation.main.composable.MoreEventDispatcher(function1, 19);
                        composer9.s(remembered6);
                    }
                    ToolbarComponentKt.titledTopAppBar(str6, (Function0) remembered6, null, null, state, null, 0L, composer9, 0, 108);
                } else {
                    composer9.H();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The PIN scaffold receives the same state and callback pair as the fiat wallet
                // screens.
                PincodeScreenKt.PincodeScaffold(state, function1, composer10, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 9 renders the splash screen.
            default:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                SplashScreenKt.SplashScreen(state, function1, composer11, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    // The third argument is not used; the fourth selects the variant.
    public ComposeScreenLambda(State state, Function1 function1, int i, int i1) {
        this.kind = i1;
        this.state = state;
        this.onEvent = function1;
    }
}
