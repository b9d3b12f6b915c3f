/*
 * Packs the arguments of one composable call into a Function2 so the call can be made later with a
 * Composer and an Integer. The constructor records a kind, up to four argument objects in slots b,
 * d, e and f, and an int of flags in c. invoke switches on the kind, casts the slots back to the
 * types its target expects, and calls it. Most kinds hand RecomposeScopeImplKt.a the flags in c
 * with bit 0 set, while kinds 12, 13 and 14 use the Integer passed to invoke. Constructor
 * overloads fill the slots in different orders, so each caller's overload must match its kind's
 * layout.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.PopupPositionProvider;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.FieldInputDialogKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.AccountField;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.WithdrawConfirmationDialogKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.models.FiatWalletWithdrawModel;
import io.zalsarix.feature.coin.impl.presentation.transfer.confirmation.TransferConfirmationDialogKt;
import io.zalsarix.feature.currency.api.models.CurrencyDestiny;
import io.zalsarix.feature.currency.impl.launcher.CurrencyFeatureLauncherImpl;
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogKt;
import io.zalsarix.feature.dashboard.impl.presentation.support.DashboardScreenKt;
import io.zalsarix.feature.debug.impl.presentation.DebugScreenKt;
import io.zalsarix.feature.more.impl.presentation.active.sessions.ActiveSessionsDialogKt;
import io.zalsarix.feature.toggle.api.models.FeatureToggle;
import io.zalsarix.lib.design.system.dialog.HintDialogKt;
import io.zalsarix.lib.design.system.dialog.ModalDialogContent;
import io.zalsarix.lib.design.system.presentation.theme.CustomColorsPalette;
import io.zalsarix.lib.design.system.presentation.theme.ThemeKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionsScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import kotlinx.collections.immutable.ImmutableList;

// Shared composable Function2 implementation: field a selects which composable is called with the captured arguments.
public final class h implements Function2 {
    /**
     * Flags captured at construction. Most kinds pass them on after setting bit 0, and kind 12
     * hands them unchanged to ModalDialogContent.
     */
    public final int c;
    /**
     * Selects the switch case in invoke. Values 0 to 15 have their own case, and everything else,
     * including 16, goes to the support item list.
     */
    public final int a;
    /**
     * The four Object slots hold the call's arguments, and which slot holds which type depends on
     * the kind. invoke casts them, so a wrong type only shows up as a ClassCastException when
     * invoked.
     */
    public final Object d;
    public final Object e;
    public final Object b;
    public final Object f;

    /**
     * Slot order: first parameter to d, second to e, third to b, fourth to f. When the third
     * argument is typed Function0, Java picks the more specific overload further down instead, and
     * that overload stores the second and third parameters the other way round.
     */
    public h(Object secondArg, Object thirdArg, Object firstArg, Object fourthArg, int changedFlags, int kind) {
        this.a = kind;
        this.d = secondArg;
        this.e = thirdArg;
        this.b = firstArg;
        this.f = fourthArg;
        this.c = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.a;
        int changedFlags = this.c;
        Object firstArg = this.b;
        Object thirdArg = this.e;
        Object fourthArg = this.f;
        Object secondArg = this.d;
        switch (kind) {
            case 0: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) secondArg;
                Function0 callback = (Function0) thirdArg;
                Modifier modifier = (Modifier) firstArg;
                Function1 handler = (Function1) fourthArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is set before the flags reach RecomposeScopeImplKt.a: for example,
                // captured flags 6 are passed as 7, and 7 stays 7.
                ContextMenuUi_androidKt.e(popupPositionProvider, callback, modifier, handler, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) firstArg;
                ProvidableCompositionLocal providableCompositionLocal = (ProvidableCompositionLocal) secondArg;
                Function5 function5 = (Function5) thirdArg;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) fourthArg;
                ((Integer) changedArg).getClass();
                BasicTextContextMenuProviderKt.a(modifier, providableCompositionLocal, function5, composableLambdaImpl, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 callback = (Function0) thirdArg;
                Modifier modifier = (Modifier) firstArg;
                DialogProperties dialogProperties = (DialogProperties) secondArg;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) fourthArg;
                ((Integer) changedArg).getClass();
                AlertDialogKt.d(callback, modifier, dialogProperties, composableLambdaImpl, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                TooltipState tooltipState = (TooltipState) secondArg;
                MutableState mutableState = (MutableState) thirdArg;
                Modifier modifier = (Modifier) firstArg;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) fourthArg;
                ((Integer) changedArg).getClass();
                BasicTooltipKt.c(tooltipState, mutableState, modifier, composableLambdaImpl, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) secondArg;
                ((Integer) changedArg).intValue();
                // Unlike the other kinds, bit 0 is set after RecomposeScopeImplKt.a has taken the
                // raw flags. With c equal to 6, the call gets RecomposeScopeImplKt.a(6) | 1 rather
                // than RecomposeScopeImplKt.a(7). The remaining slots e, b and f are read straight
                // from the fields.
                int updatedFlags = RecomposeScopeImplKt.a(changedFlags) | 1;
                composableLambdaImpl.g(this.e, this.b, this.f, (Composer) composerArg, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                // Slot layout matches the AccountField constructor below: d, b, f and e hold the
                // AccountField, the String, the Function1 and the Function0.
                AccountField accountField = (AccountField) secondArg;
                String value = (String) firstArg;
                Function1 handler = (Function1) fourthArg;
                Function0 callback = (Function0) thirdArg;
                ((Integer) changedArg).getClass();
                FieldInputDialogKt.FieldInputDialog(accountField, value, handler, callback, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                FiatWalletWithdrawModel fiatWalletWithdrawModel = (FiatWalletWithdrawModel) secondArg;
                Function0 callback = (Function0) thirdArg;
                Function0 otherCallback = (Function0) firstArg;
                SheetState sheetState = (SheetState) fourthArg;
                ((Integer) changedArg).getClass();
                WithdrawConfirmationDialogKt.WithdrawConfirmationDialog(fiatWalletWithdrawModel, callback, otherCallback, sheetState, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                MutableState mutableState = (MutableState) secondArg;
                Function1 handler = (Function1) fourthArg;
                Function0 callback = (Function0) thirdArg;
                Function1 otherHandler = (Function1) firstArg;
                ((Integer) changedArg).getClass();
                TransferConfirmationDialogKt.TransferConfirmationDialog(mutableState, handler, callback, otherHandler, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                // Here slot d holds the receiver: Launch is called on that
                // CurrencyFeatureLauncherImpl instead of through a static function.
                CurrencyFeatureLauncherImpl currencyFeatureLauncherImpl = (CurrencyFeatureLauncherImpl) secondArg;
                CurrencyDestiny currencyDestiny = (CurrencyDestiny) firstArg;
                Function0 callback = (Function0) thirdArg;
                Function1 handler = (Function1) fourthArg;
                ((Integer) changedArg).getClass();
                currencyFeatureLauncherImpl.Launch(currencyDestiny, callback, handler, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                FeatureToggle featureToggle = (FeatureToggle) secondArg;
                Function0 callback = (Function0) thirdArg;
                Function0 otherCallback = (Function0) fourthArg;
                Modifier modifier = (Modifier) firstArg;
                ((Integer) changedArg).getClass();
                DebugScreenKt.FeatureToggleItem(featureToggle, callback, otherCallback, modifier, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                State state = (State) secondArg;
                Function1 handler = (Function1) fourthArg;
                Function0 callback = (Function0) thirdArg;
                SheetState sheetState = (SheetState) firstArg;
                ((Integer) changedArg).getClass();
                ActiveSessionsDialogKt.ActiveSessionsDialog(state, handler, callback, sheetState, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                String title = (String) secondArg;
                String text = (String) firstArg;
                Function0 callback = (Function0) thirdArg;
                SheetState sheetState = (SheetState) fourthArg;
                ((Integer) changedArg).getClass();
                HintDialogKt.HintDialog(title, text, callback, sheetState, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                String title = (String) secondArg;
                Function3 function3 = (Function3) thirdArg;
                String text = (String) firstArg;
                String extraText = (String) fourthArg;
                Composer composer = (Composer) composerArg;
                // Kind 12 uses the Integer from invoke. For 2, composer.r gets 0 and false; for 3,
                // it gets 1 and true; for 0, it gets 0 and true. When r returns false, the card is
                // skipped and composer.H runs instead.
                int intValue = ((Integer) changedArg).intValue();
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // The card's modifier is derived from Modifier.Companion with 1.0f and then
                    // 16, and its shape from 30.
                    Modifier fillModifier = SizeKt.g(Modifier.Companion, 1.0f);
                    Dp.Companion dpCompanion = Dp.Companion;
                    Modifier paddedModifier = PaddingKt.f(fillModifier, 16);
                    RoundedCornerShape shape = RoundedCornerShapeKt.c(30);
                    CardDefaults cardDefaults = CardDefaults.INSTANCE;
                    // The card color is the white of the CustomColorsPalette that composer.l
                    // returns for ThemeKt.localCustomColorsPalette.
                    long color = ((CustomColorsPalette) composer.l(ThemeKt.localCustomColorsPalette)).getWhite();
                    cardDefaults.getClass();
                    // The card body is a ComposableLambdaKt.c result wrapping ModalDialogContent.
                    // That content gets the same title, function3, text and extra text as this
                    // instance, plus the captured flags in c.
                    CardKt.a(paddedModifier, shape, CardDefaults.a(color, 0L, composer, 0, 14), null, null, (Function3) ComposableLambdaKt.c(-466708384, composer, new ModalDialogContent(title, function3, text, changedFlags, extraText)), composer, 196614, 24);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                HelpCenterViewModel helpCenterViewModel = (HelpCenterViewModel) secondArg;
                List list = (List) thirdArg;
                Function1 handler = (Function1) fourthArg;
                Function1 otherHandler = (Function1) firstArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Kinds 13 and 14 return whatever the target returns instead of Unit. They pass c
                // and the raw Integer from invoke as separate arguments, with no bit set here.
                return HelpCenterCollectionsScreenKt.a(helpCenterViewModel, list, handler, otherHandler, this.c, composer, intValue);
            }
            case 14: {
                String text = (String) secondArg;
                Answer.MediaAnswer.FileUploadError fileUploadError = (Answer.MediaAnswer.FileUploadError) firstArg;
                Function0 callback = (Function0) thirdArg;
                Function0 otherCallback = (Function0) fourthArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return FileUploadErrorComponentKt.a(text, fileUploadError, callback, otherCallback, this.c, composer, intValue);
            }
            case 15: {
                State state = (State) secondArg;
                Function1 handler = (Function1) fourthArg;
                Function1 otherHandler = (Function1) thirdArg;
                Function1 thirdHandler = (Function1) firstArg;
                ((Integer) changedArg).getClass();
                CurrencyDialogKt.CurrencyDialog(state, handler, otherHandler, thirdHandler, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Covers kind 16 and any other value, so an unknown kind is treated as the support
            // list call and fails with ClassCastException if its slots hold other types.
            default: {
                ImmutableList immutableList = (ImmutableList) secondArg;
                Function1 handler = (Function1) fourthArg;
                Function1 otherHandler = (Function1) thirdArg;
                Modifier modifier = (Modifier) firstArg;
                ((Integer) changedArg).getClass();
                DashboardScreenKt.SupportItemList(immutableList, handler, otherHandler, modifier, (Composer) composerArg, RecomposeScopeImplKt.a(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Slot order: first to d, second to e, the Function to f, fourth to b.
     */
    public h(Object secondArg, Object thirdArg, Function fourthArg, Object firstArg, int changedFlags, int kind) {
        this.a = kind;
        this.d = secondArg;
        this.e = thirdArg;
        this.f = fourthArg;
        this.b = firstArg;
        this.c = changedFlags;
    }

    /**
     * Fixes kind 1 and fills the slots as case 1 casts them, with the Modifier in b, the local in
     * d, the Function5 in e and the lambda in f.
     */
    public h(Modifier modifier, ProvidableCompositionLocal providableCompositionLocal, Function5 function5, ComposableLambdaImpl composableLambdaImpl, int changedFlags) {
        this.a = 1;
        this.b = modifier;
        this.d = providableCompositionLocal;
        this.e = function5;
        this.f = composableLambdaImpl;
        this.c = changedFlags;
    }

    /**
     * Fixes kind 2 with the callback in e, the Modifier in b, the DialogProperties in d and the
     * content lambda in f, as case 2 reads them.
     */
    public h(Function0 callback, Modifier modifier, DialogProperties dialogProperties, ComposableLambdaImpl composableLambdaImpl, int changedFlags) {
        this.a = 2;
        this.e = callback;
        this.b = modifier;
        this.d = dialogProperties;
        this.f = composableLambdaImpl;
        this.c = changedFlags;
    }

    /**
     * Slot order: first to d, the Function1 to f, the Function to e, fourth to b. Java prefers
     * this overload over the one taking a Function third when the second argument is typed
     * Function1.
     */
    public h(Object secondArg, Function1 fourthArg, Function thirdArg, Object firstArg, int changedFlags, int kind) {
        this.a = kind;
        this.d = secondArg;
        this.f = fourthArg;
        this.e = thirdArg;
        this.b = firstArg;
        this.c = changedFlags;
    }

    /**
     * Slot order: first to d, second to b, the Function0 to e, fourth to f.
     */
    public h(Object secondArg, Object firstArg, Function0 thirdArg, Object fourthArg, int changedFlags, int kind) {
        this.a = kind;
        this.d = secondArg;
        this.b = firstArg;
        this.e = thirdArg;
        this.f = fourthArg;
        this.c = changedFlags;
    }

    /**
     * Fixes kind 5 and stores the arguments where case 5 casts them: AccountField in d, String in
     * b, Function1 in f, Function0 in e.
     */
    public h(AccountField accountField, String value, Function1 handler, Function0 callback, int changedFlags) {
        this.a = 5;
        this.d = accountField;
        this.b = value;
        this.f = handler;
        this.e = callback;
        this.c = changedFlags;
    }

    /**
     * Fixes kind 12. Here c is the int that case 12 forwards to ModalDialogContent, and f holds
     * the third String.
     */
    public h(String title, Function3 function3, String text, int changedFlags, String extraText) {
        this.a = 12;
        this.d = title;
        this.e = function3;
        this.b = text;
        this.c = changedFlags;
        this.f = extraText;
    }
}
