/*
 * Renders one of twenty-two numbered Compose slots, plus a default, chosen by variant and each
 * built around the single onBack callback: titled top bars and toolbars, icon, back and close
 * buttons, and whole dialogs or screens. Several branches nest another ScreenSlotLambda with a
 * different variant and the same onBack into a toolbar's action slot, so 0 pairs with 1, 2 with 3,
 * 5 with 6, 7 with 8 and 15 with 14. invoke takes the composer as obj and, in most branches, an
 * Integer of change bits as obj2, and always returns Unit.
 */
package app.exchange.details;

import androidx.compose.foundation.contextmenu.g;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.compose.screens.LazyProvider;
import app.lazy.LazyFeatureProvider;

import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.exchange.error.ComposableSingletons$ErrorOrderCreationScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.exchange.success.ComposableSingletons$SuccessOrderScreenRestyleKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.WithdrawRequisitesBottomSheetKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.status.composable.ComposableSingletons$WithdrawStatusScreenKt;
import io.zalsarix.feature.coin.impl.presentation.transfer.success.ComposableSingletons$SuccessTransferScreenKt;
import io.zalsarix.feature.contractsigning.impl.presentation.signing.composable.ContractSigningScreenKt;
import io.zalsarix.feature.dashboard.impl.presentation.support.EnableTwoFaSuggestionDialogKt;
import io.zalsarix.feature.debug.impl.presentation.DebugScreenKt;
import io.zalsarix.feature.more.impl.presentation.active.sessions.ActiveSessionsDialogKt;
import io.zalsarix.feature.more.impl.presentation.affiliate.ComposableSingletons$AffiliateProgramScreenKt;
import io.zalsarix.feature.more.impl.presentation.documents.composable.UserDocumentsScreenKt;
import io.zalsarix.feature.twofa.impl.presentation.more.main.MainTwoFaScreenKt;
import io.zalsarix.lib.design.system.presentation.compose.ToolbarComponentKt;
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBoxComponentKt;
import io.zalsarix.lib.design.system.presentation.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenSlotLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 21 have their own case, and every other value, including
     * 22 or a negative number, falls to the default, which shows the two-factor suggestion
     * content.
     */
    public final int variant;
    /**
     * Reaches every branch, either directly as the argument to a button, dialog or screen, or
     * through the nested ScreenSlotLambda that a branch builds, so one callback drives the whole
     * slot tree.
     */
    public final Function0 onBack;

    /**
     * The first argument is not stored and variant comes from i2, so new ScreenSlotLambda(7, 3, f)
     * behaves exactly like new ScreenSlotLambda(3, f).
     */
    public ScreenSlotLambda(int i, int i2, Function0 function0) {
        this.variant = i2;
        this.onBack = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0 = this.onBack;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // r receives the low bit of changed and whether its two lowest bits differ from 2.
                // For changed = 2 the second argument is false, since 2 & 3 == 2, and for changed
                // = 3 it is true. When r returns false, the branch only calls H and emits nothing.
                // The same test guards every branch that reads obj2.
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    String stringResource = StringResources_androidKt.b(composer, com.casheron.R.string.fiat_withdraw_status_title);
                    // The result of z is compared by identity with Composer.Companion.Empty. Only
                    // when it is Empty is a LazyProvider(26) built and handed to s; otherwise the
                    // object z returned is passed on as the top bar's second argument.
                    Object rememberedValue = composer.z();
                    if (rememberedValue == Composer.Companion.Empty) {
                        rememberedValue = new LazyProvider(26);
                        composer.s(rememberedValue);
                    }
                    // The action slot is a variant-1 ScreenSlotLambda carrying the same onBack,
                    // wrapped through ComposableLambdaKt.c, and case 1 turns it into an icon
                    // button.
                    ToolbarComponentKt.titledTopAppBar(stringResource, (Function0) rememberedValue, null, null, null, (Function2) ComposableLambdaKt.c(34058432, composer, new ScreenSlotLambda(1, function0)), 0L, composer, 196656, 92);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.r(changed2 & 1, (changed2 & 3) != 2)) {
                    ComposableLambdaImpl actionIcon = ComposableSingletons$WithdrawStatusScreenKt.actionIcon;
                    // Here onBack is passed unchanged to the icon button, together with the
                    // withdraw-status screen's action icon.
                    IconButtonKt.b(1572864, 62, null, composer2, null, null, function0, actionIcon, false);
                } else {
                    composer2.H();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (composer3.r(changed3 & 1, (changed3 & 3) != 2)) {
                    String stringResource2 = StringResources_androidKt.b(composer3, com.casheron.R.string.common_transaction_success);
                    Object rememberedValue2 = composer3.z();
                    if (rememberedValue2 == Composer.Companion.Empty) {
                        rememberedValue2 = new LazyFeatureProvider(11);
                        composer3.s(rememberedValue2);
                    }
                    // Follows the same shape as case 0, but with the transaction-success title, a
                    // LazyFeatureProvider(11) in the slot read from z, and a variant-3 action
                    // lambda.
                    ToolbarComponentKt.titledTopAppBar(stringResource2, (Function0) rememberedValue2, null, null, null, (Function2) ComposableLambdaKt.c(2004120052, composer3, new ScreenSlotLambda(3, function0)), 0L, composer3, 196656, 92);
                } else {
                    composer3.H();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                if (composer4.r(changed4 & 1, (changed4 & 3) != 2)) {
                    // Unlike case 1, onBack is not passed raw but wrapped in g(3, onBack). A new
                    // wrapper is built when O(onBack) returns true or z returns Empty; otherwise
                    // the earlier wrapper from z is reused as the button's callback.
                    boolean changedInstance = composer4.O(function0);
                    Object rememberedValue3 = composer4.z();
                    if (changedInstance || rememberedValue3 == Composer.Companion.Empty) {
                        rememberedValue3 = new g(3, function0);
                        composer4.s(rememberedValue3);
                    }
                    Function0 function03 = (Function0) rememberedValue3;
                    IconButtonKt.b(1572864, 62, null, composer4, null, null, function03, ComposableSingletons$SuccessTransferScreenKt.actionIcon, false);
                } else {
                    composer4.H();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = ((Integer) obj2).intValue();
                RoundedCornerShape shape = CoinsExchangeScreenRestyleKt.roundedShape;
                if (composer5.r(changed5 & 1, (changed5 & 3) != 2)) {
                    // Cases 4, 14, 16, 17 and 18 all make this same backButton call with onBack
                    // and the same trailing arguments.
                    ToolbarComponentKt.backButton(function0, 0L, composer5, 0, 2);
                } else {
                    composer5.H();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int changed6 = ((Integer) obj2).intValue();
                if (composer6.r(changed6 & 1, (changed6 & 3) != 2)) {
                    // This toolbar gets a modifier from WindowInsetsPadding_androidKt.c applied to
                    // the empty Modifier, the error-order screen's title, and a variant-6 action
                    // lambda that shares onBack.
                    Modifier modifier = WindowInsetsPadding_androidKt.c(Modifier.Companion);
                    ToolbarComponentKt.toolbar(modifier, (Function2) ComposableSingletons$ErrorOrderCreationScreenRestyleKt.toolbarTitle, (Function2) ComposableLambdaKt.c(-1877675940, composer6, new ScreenSlotLambda(6, function0)), null, false, composer6, 432, 24);
                } else {
                    composer6.H();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int changed7 = ((Integer) obj2).intValue();
                if (composer7.r(changed7 & 1, (changed7 & 3) != 2)) {
                    ComposableLambdaImpl actionIcon2 = ComposableSingletons$ErrorOrderCreationScreenRestyleKt.actionIcon;
                    IconButtonKt.b(1572864, 62, null, composer7, null, null, function0, actionIcon2, false);
                } else {
                    composer7.H();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int changed8 = ((Integer) obj2).intValue();
                if (composer8.r(changed8 & 1, (changed8 & 3) != 2)) {
                    Modifier modifier2 = WindowInsetsPadding_androidKt.c(Modifier.Companion);
                    // Mirrors case 5 for the success-order screen, nesting variant 8 as the action
                    // instead of variant 6.
                    ToolbarComponentKt.toolbar(modifier2, (Function2) ComposableSingletons$SuccessOrderScreenRestyleKt.toolbarTitle, (Function2) ComposableLambdaKt.c(1852115046, composer8, new ScreenSlotLambda(8, function0)), null, false, composer8, 432, 24);
                } else {
                    composer8.H();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int changed9 = ((Integer) obj2).intValue();
                if (composer9.r(changed9 & 1, (changed9 & 3) != 2)) {
                    ComposableLambdaImpl actionIcon3 = ComposableSingletons$SuccessOrderScreenRestyleKt.actionIcon;
                    IconButtonKt.b(1572864, 62, null, composer9, null, null, function0, actionIcon3, false);
                } else {
                    composer9.H();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                // This branch neither reads obj2 nor makes the r check: the requisites button
                // receives onBack and updateChangedFlags(1) on every call.
                WithdrawRequisitesBottomSheetKt.newRequisitesButton(function0, composer10, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int changed11 = ((Integer) obj2).intValue();
                RoundedCornerShape shape2 = ContractSigningScreenKt.roundedShape;
                if (composer11.r(changed11 & 1, (changed11 & 3) != 2)) {
                    Dp.Companion dpCompanion = Dp.Companion;
                    // Cases 10 and 19 make the same CircleIconBox call with ic_back_24, the value
                    // 36 and palette colours 3 and 18, passing onBack as the press callback.
                    CircleIconBoxComponentKt.CircleIconBox(com.casheron.R.drawable.ic_back_24, null, 36, ColorKt.paletteColor3, ColorKt.paletteColor18, function0, composer11, 384, 2);
                } else {
                    composer11.H();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                // Cases 11 and 12 are identical and open the debug screen with onBack.
                DebugScreenKt.DebugScreen(function0, composer12, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                DebugScreenKt.DebugScreen(function0, composer13, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                // Dialog branches 13 and 20 pass updateChangedFlags(7), while 9, 11, 12 and the
                // default pass updateChangedFlags(1); none of them reads obj2.
                ActiveSessionsDialogKt.ActiveSessionsDialogWithViewModel(function0, composer14, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                int changed15 = ((Integer) obj2).intValue();
                if (composer15.r(changed15 & 1, (changed15 & 3) != 2)) {
                    ToolbarComponentKt.backButton(function0, 0L, composer15, 0, 2);
                } else {
                    composer15.H();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                int changed16 = ((Integer) obj2).intValue();
                if (composer16.r(changed16 & 1, (changed16 & 3) != 2)) {
                    Modifier modifier3 = WindowInsetsPadding_androidKt.c(Modifier.Companion);
                    // This toolbar carries the affiliate-program title, and its action lambda is
                    // variant 14, which is a plain back button.
                    ToolbarComponentKt.toolbar(modifier3, (Function2) ComposableSingletons$AffiliateProgramScreenKt.toolbarTitle, (Function2) ComposableLambdaKt.c(1107311667, composer16, new ScreenSlotLambda(14, function0)), null, false, composer16, 432, 24);
                } else {
                    composer16.H();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                int changed17 = ((Integer) obj2).intValue();
                if (composer17.r(changed17 & 1, (changed17 & 3) != 2)) {
                    ToolbarComponentKt.backButton(function0, 0L, composer17, 0, 2);
                } else {
                    composer17.H();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                int changed18 = ((Integer) obj2).intValue();
                if (composer18.r(changed18 & 1, (changed18 & 3) != 2)) {
                    ToolbarComponentKt.backButton(function0, 0L, composer18, 0, 2);
                } else {
                    composer18.H();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                int changed19 = ((Integer) obj2).intValue();
                if (composer19.r(changed19 & 1, (changed19 & 3) != 2)) {
                    ToolbarComponentKt.backButton(function0, 0L, composer19, 0, 2);
                } else {
                    composer19.H();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                int changed20 = ((Integer) obj2).intValue();
                RoundedCornerShape shape3 = UserDocumentsScreenKt.roundedShape;
                if (composer20.r(changed20 & 1, (changed20 & 3) != 2)) {
                    Dp.Companion dpCompanion2 = Dp.Companion;
                    CircleIconBoxComponentKt.CircleIconBox(com.casheron.R.drawable.ic_back_24, null, 36, ColorKt.paletteColor3, ColorKt.paletteColor18, function0, composer20, 384, 2);
                } else {
                    composer20.H();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                MainTwoFaScreenKt.twoFaAlreadyActivatedDialog(function0, composer21, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                int changed22 = ((Integer) obj2).intValue();
                if (composer22.r(changed22 & 1, (changed22 & 3) != 2)) {
                    // This is the only branch that calls closeButton rather than backButton, and
                    // it passes one fewer trailing argument.
                    ToolbarComponentKt.closeButton(function0, 0L, composer22, 0);
                } else {
                    composer22.H();
                }
                return Unit.INSTANCE;
            default:
                Composer composer23 = (Composer) obj;
                // Reached for variant 22 and for any value outside 0 to 21.
                EnableTwoFaSuggestionDialogKt.EnableTwoFaSuggestionContent(function0, composer23, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public ScreenSlotLambda(int i, Function0 function0) {
        this.variant = i;
        this.onBack = function0;
    }
}
