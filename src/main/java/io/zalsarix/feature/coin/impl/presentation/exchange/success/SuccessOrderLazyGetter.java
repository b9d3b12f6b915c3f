/*
 * Supplies a value on demand for many unrelated screens, with the constructor id choosing what
 * each invoke returns. Ids 0, 1, 2, 5, 7, 8, 15 to 18, 20 and 24 return a static ViewModel factory
 * field. Id 27 builds a coin code map, and id 28 builds the list of supported languages. Every
 * other id, including any outside 0 to 28, returns Unit. The getter keeps no state besides the id,
 * so each invoke recomputes or re-reads its value, and id 28 builds a fresh list on every call.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.success;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.AccountDetailsInputActivity;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.AccountDetailsInputViewModel;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.composable.ComposableSingletons$FieldInputDialogKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.FiatWalletDepositActivity;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.FiatWalletDepositViewModel;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.deposit.composable.ComposableSingletons$BankSelectorBottomSheetKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.FiatWalletDetailsActivity;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.FiatWalletDetailsViewModel;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.FiatWalletWithdrawActivity;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.FiatWalletWithdrawViewModel;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.ComposableSingletons$WithdrawConfirmationDialogKt;
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.withdraw.main.composable.ComposableSingletons$WithdrawRequisitesBottomSheetKt;
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputActivity;
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputViewModel;
import io.zalsarix.feature.coin.impl.presentation.phone.PhoneActivity;
import io.zalsarix.feature.coin.impl.presentation.phone.PhoneViewModel;
import io.zalsarix.feature.coin.impl.presentation.recipient.RecipientActivity;
import io.zalsarix.feature.coin.impl.presentation.recipient.RecipientViewModel;
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferActivity;
import io.zalsarix.feature.coin.impl.presentation.send.outer.OuterTransferViewModel;
import io.zalsarix.feature.coin.impl.presentation.transfer.confirmation.ComposableSingletons$TransferConfirmationDialogKt;
import io.zalsarix.feature.coin.impl.presentation.transfer.confirmation.TransferConfirmationDialogFragment;
import io.zalsarix.feature.coin.impl.presentation.transfer.confirmation.TransferConfirmationViewModel;
import io.zalsarix.feature.contractsigning.impl.presentation.signing.composable.ComposableSingletons$ContractSigningScreenKt;
import io.zalsarix.feature.contractsigning.impl.presentation.signing.composable.ContractSigningScreenKt;
import io.zalsarix.feature.currency.impl.presentation.collection.CurrenciesCollectionActivity;
import io.zalsarix.feature.currency.impl.presentation.collection.CurrenciesCollectionViewModel;
import io.zalsarix.feature.debug.impl.presentation.ComposableSingletons$DebugScreenKt;
import io.zalsarix.feature.format.impl.domain.CoinFormatInteractor;
import io.zalsarix.feature.language.api.models.Language;
import io.zalsarix.feature.language.impl.BuildConfig;
import io.zalsarix.feature.language.impl.domain.ParentLanguageInteractor;
import io.zalsarix.feature.more.impl.domain.time.CountDownTimer;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SuccessOrderLazyGetter implements Function0 {
    /**
     * This is the only state, so two getters with the same id always yield the same kind of
     * result.
     */
    public final int id;

    public SuccessOrderLazyGetter(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            // Ids 0 and 1 return the same SuccessOrderViewModel factory, so the standard and
            // restyled success screens get their ViewModel the same way.
            case 0:
                int stable = SuccessOrderActivity.STABLE;
                SuccessOrderViewModel.Companion.getClass();
                return SuccessOrderViewModel.factory;
            case 1:
                SuccessOrderActivityRestyle.Companion companion2 = SuccessOrderActivityRestyle.Companion;
                SuccessOrderViewModel.Companion.getClass();
                return SuccessOrderViewModel.factory;
            case 2:
                AccountDetailsInputActivity.Companion companion3 = AccountDetailsInputActivity.Companion;
                AccountDetailsInputViewModel.Companion.getClass();
                // The factory field's name differs between ViewModels (factory, viewModelFactory,
                // FACTORY, VIEW_MODEL_FACTORY), so a new id must return the field its target
                // ViewModel actually declares.
                return AccountDetailsInputViewModel.viewModelFactory;
            case 3:
                // Ids 3, 4, 6, 9 to 14, 19, 21 to 23, 25 and 26 read a static member of a
                // composable holder, discard it and return Unit.
                ComposableSingletons$FieldInputDialogKt composableSingletons$FieldInputDialogKt = ComposableSingletons$FieldInputDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 4:
                ComposableSingletons$FieldInputDialogKt composableSingletons$FieldInputDialogKt2 = ComposableSingletons$FieldInputDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 5:
                FiatWalletDepositActivity.Companion companion4 = FiatWalletDepositActivity.Companion;
                FiatWalletDepositViewModel.Companion.getClass();
                return FiatWalletDepositViewModel.viewModelFactory;
            case 6:
                ComposableLambdaImpl composableLambdaImpl = ComposableSingletons$BankSelectorBottomSheetKt.lambda1;
                return Unit.INSTANCE;
            case 7:
                FiatWalletDetailsActivity.Companion companion5 = FiatWalletDetailsActivity.Companion;
                FiatWalletDetailsViewModel.Companion.getClass();
                return FiatWalletDetailsViewModel.factory;
            case 8:
                FiatWalletWithdrawActivity.Companion companion6 = FiatWalletWithdrawActivity.Companion;
                FiatWalletWithdrawViewModel.Companion.getClass();
                return FiatWalletWithdrawViewModel.FACTORY;
            case 9:
                int i = ComposableSingletons$WithdrawConfirmationDialogKt.STABLE;
                return Unit.INSTANCE;
            case 10:
                int i2 = ComposableSingletons$WithdrawConfirmationDialogKt.STABLE;
                return Unit.INSTANCE;
            case 11:
                int i3 = ComposableSingletons$WithdrawRequisitesBottomSheetKt.STABLE;
                return Unit.INSTANCE;
            case 12:
                int i4 = ComposableSingletons$WithdrawRequisitesBottomSheetKt.STABLE;
                return Unit.INSTANCE;
            case 13:
                int i5 = ComposableSingletons$WithdrawRequisitesBottomSheetKt.STABLE;
                return Unit.INSTANCE;
            case 14:
                int i6 = ComposableSingletons$WithdrawRequisitesBottomSheetKt.STABLE;
                return Unit.INSTANCE;
            case 15:
                TransferInputActivity.Companion companion7 = TransferInputActivity.Companion;
                TransferInputViewModel.Companion.getClass();
                return TransferInputViewModel.factory;
            case 16:
                PhoneActivity.Companion companion8 = PhoneActivity.Companion;
                PhoneViewModel.Companion.getClass();
                return PhoneViewModel.FACTORY;
            case 17:
                RecipientActivity.Companion companion9 = RecipientActivity.Companion;
                RecipientViewModel.Companion.getClass();
                return RecipientViewModel.factory;
            case 18:
                OuterTransferActivity.Companion companion10 = OuterTransferActivity.Companion;
                OuterTransferViewModel.Companion.getClass();
                return OuterTransferViewModel.factory;
            case 19:
                ComposableSingletons$TransferConfirmationDialogKt composableSingletons$TransferConfirmationDialogKt = ComposableSingletons$TransferConfirmationDialogKt.INSTANCE;
                return Unit.INSTANCE;
            case 20:
                TransferConfirmationDialogFragment.Companion companion11 = TransferConfirmationDialogFragment.Companion;
                TransferConfirmationViewModel.Companion.getClass();
                return TransferConfirmationViewModel.viewModelFactory;
            case 21:
                ComposableSingletons$ContractSigningScreenKt composableSingletons$ContractSigningScreenKt = ComposableSingletons$ContractSigningScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 22:
                ComposableSingletons$ContractSigningScreenKt composableSingletons$ContractSigningScreenKt2 = ComposableSingletons$ContractSigningScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 23:
                RoundedCornerShape roundedCornerShape = ContractSigningScreenKt.roundedCornerShape;
                return Unit.INSTANCE;
            case 24:
                CurrenciesCollectionActivity.Companion companion12 = CurrenciesCollectionActivity.Companion;
                CurrenciesCollectionViewModel.Companion.getClass();
                return CurrenciesCollectionViewModel.VIEW_MODEL_FACTORY;
            case 25:
                ComposableSingletons$DebugScreenKt composableSingletons$DebugScreenKt = ComposableSingletons$DebugScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 26:
                ComposableSingletons$DebugScreenKt composableSingletons$DebugScreenKt2 = ComposableSingletons$DebugScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 27:
                // buildCodeMap is called anew on every invoke with id 27, and its result is
                // returned as is.
                return CoinFormatInteractor.buildCodeMap();
            case 28:
                ParentLanguageInteractor.Companion companion14 = ParentLanguageInteractor.Companion;
                Iterable<String> iterable = (Iterable) ArraysKt.M(BuildConfig.languages);
                // collectionSizeOrDefault pre-sizes the list to the iterable's size when it is a
                // Collection, and to 10 otherwise.
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (String str : iterable) {
                    // Each supported locale code gets its native display name; unknown codes are an error
                    String universalName = str.hashCode() != 3241 ? str.hashCode() != 3651 ? str.hashCode() == 3438 && str.equals("ky") ? "Кыргызча" : null : str.equals("ru") ? "Русский" : null : str.equals("en") ? "English" : null;
                    if (universalName == null) {
                        // Throwing aborts the whole list, so one unsupported code among
                        // BuildConfig.languages makes every invoke with id 28 fail rather than
                        // skip that code.
                        throw new IllegalStateException(("Не определен universalName для локали " + str).toString());
                    }
                    // One entry is added per code as it is iterated, so a duplicated code would
                    // give duplicated Language entries.
                    arrayList.add(new Language(str, universalName));
                }
                return arrayList;
            default:
                // Ids not handled above, such as 29 or -1, read the timer's constant and return
                // Unit.
                int i7 = CountDownTimer.STABLE;
                return Unit.INSTANCE;
        }
    }
}
