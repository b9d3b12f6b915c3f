/*
 * Reacts to the outer transfer dialog's events, with kind choosing one of seven behaviors for the
 * fragment it holds. Kind 0 renders an OuterTransferViewState into the fragment's two bindings,
 * kind 1 shows an error dialog, and kind 2 starts AddressActivity with a transaction to repeat.
 * Kind 3 builds that repeat request from the view model's order, hands it to repeatEvent and
 * dismisses the dialog. Kinds 4 and 5 copy the sender or recipient address shown on screen, and
 * any other kind opens support. The copy paths read what kind 0 rendered earlier.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.zalsarix.feature.coin.impl.presentation.address.AddressActivity;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.extensions.BottomDialogFragmentKt;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support.OnLoading;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support.OnRepeatTransaction;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support.OnShowResult;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support.OuterTransferViewState;
import io.zalsarix.feature.support.api.di.SupportFeatureApi;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.common.view.UniTextKt;
import io.zalsarix.lib.common.view.ViewKt;
import io.zalsarix.lib.design.system.presentation.utils.DesignTextViewUtils;
import io.zalsarix.lib.entity.models.DetailsType;
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency;
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder;

import java.math.BigDecimal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OuterTransferResultHandler implements Function1 {
    public final OuterTransferDialogFragment fragment;
    /**
     * Selects the behavior; 0 to 5 each have their own case, and any other value opens support.
     */
    public final int kind;

    public OuterTransferResultHandler(OuterTransferDialogFragment outerTransferDialogFragment, int i) {
        this.kind = i;
        this.fragment = outerTransferDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                OuterTransferViewState viewState = (OuterTransferViewState) obj;
                boolean z = viewState instanceof OnLoading;
                OuterTransferDialogFragment outerTransferDialogFragment = this.fragment;
                // OnLoading only starts the shimmer; none of the fields are touched, so values
                // from an earlier result stay in place.
                if (z) {
                    outerTransferDialogFragment.binding2.placeholder.startShimmer();
                } else {
                    // Any state that is neither OnLoading nor OnShowResult, null included, throws
                    // NoWhenBranchMatchedException.
                    if (!(viewState instanceof OnShowResult)) {
                        OuterTransferDialogFragment.Companion companion = OuterTransferDialogFragment.Companion;
                        throw new NoWhenBranchMatchedException();
                    }
                    outerTransferDialogFragment.binding2.placeholder.hideShimmer();
                    View titleView = outerTransferDialogFragment.binding.title;
                    // 0 and 8 are View.VISIBLE and View.GONE, used for every visibility below.
                    int visible = 0;
                    titleView.setVisibility(0);
                    TextView textView = outerTransferDialogFragment.binding.title;
                    OnShowResult onShowResult = (OnShowResult) viewState;
                    String str = onShowResult.royaltyFee;
                    UniTextKt.bindText(textView, onShowResult.title);
                    outerTransferDialogFragment.binding.title.setTextColor(ContextCompat.getColor(outerTransferDialogFragment.requireContext(), onShowResult.titleColor));
                    outerTransferDialogFragment.binding2.amount.setText(onShowResult.amount);
                    outerTransferDialogFragment.binding2.total.setText(onShowResult.total);
                    outerTransferDialogFragment.binding2.senderAddress.setText(onShowResult.senderAddress);
                    outerTransferDialogFragment.binding2.date.setText(onShowResult.date);
                    // The network fee row is shown only when showNetworkFee is true, but its text
                    // is set either way.
                    outerTransferDialogFragment.binding2.networkFeeRow.setVisibility(onShowResult.showNetworkFee ? 0 : 8);
                    outerTransferDialogFragment.binding2.networkFee.setText(onShowResult.networkFee);
                    UniTextKt.bindText(outerTransferDialogFragment.binding2.status, onShowResult.status);
                    outerTransferDialogFragment.binding2.gasFeeHint.setText(onShowResult.gasFeeHint);
                    // Copyable hints get a copy icon and a click listener built from the fragment
                    // and this state.
                    if (onShowResult.gasFeeHintCopyable) {
                        DesignTextViewUtils.setEndDrawable(outerTransferDialogFragment.binding2.gasFeeHint, com.casheron.R.drawable.ic_copy_28);
                        ViewKt.setSafeOnClickListener(outerTransferDialogFragment.binding2.gasFeeHint, new androidx.compose.foundation.contextmenu.a_2(21, outerTransferDialogFragment, viewState));
                    } else {
                        // Clearing the listener keeps a handler attached by an earlier copyable
                        // result from firing on a hint that is no longer copyable.
                        outerTransferDialogFragment.binding2.gasFeeHint.setOnClickListener(null);
                    }
                    outerTransferDialogFragment.binding2.notice.setVisibility(onShowResult.showNotice ? 0 : 8);
                    outerTransferDialogFragment.binding2.icon.setImageDrawable(AppCompatResources.getDrawable(outerTransferDialogFragment.requireContext(), onShowResult.iconRes));
                    String recipientAddress = onShowResult.recipientAddress;
                    // A null recipient hides both the title and the value; a non-null one only
                    // sets the text and does not change visibility.
                    if (recipientAddress == null) {
                        outerTransferDialogFragment.binding2.recipientAddressTitle.setVisibility(8);
                        outerTransferDialogFragment.binding2.recipientAddress.setVisibility(8);
                    } else {
                        outerTransferDialogFragment.binding2.recipientAddress.setText(recipientAddress);
                    }
                    String memo = onShowResult.memo;
                    if (memo == null) {
                        outerTransferDialogFragment.binding2.memoTitle.setVisibility(8);
                        outerTransferDialogFragment.binding2.memo.setVisibility(8);
                    } else {
                        outerTransferDialogFragment.binding2.memo.setText(memo);
                    }
                    // Both title and container follow the royalty fee: non-null shows them, null
                    // hides them, and the value text is written only when there is a fee.
                    outerTransferDialogFragment.binding2.royaltyFeeTitle.setVisibility(str != null ? 0 : 8);
                    outerTransferDialogFragment.binding2.royaltyFee.setVisibility(str == null ? 8 : visible);
                    if (str != null) {
                        outerTransferDialogFragment.binding2.royaltyFeeValue.setText(str);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Throwable it = (Throwable) obj;
                OuterTransferDialogFragment.Companion companion2 = OuterTransferDialogFragment.Companion;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity when the error arrives.
                ErrorUtils.showErrorDialog(this.fragment.requireActivity(), it);
                return Unit.INSTANCE;
            case 2:
                OnRepeatTransaction onRepeatTransaction = (OnRepeatTransaction) obj;
                OuterTransferDialogFragment.Companion companion3 = OuterTransferDialogFragment.Companion;
                AddressActivity.Companion companion4 = AddressActivity.Companion;
                FragmentActivity requireActivity = this.fragment.requireActivity();
                String code = onRepeatTransaction.cryptoCurrency.getCoinFormat().getCode();
                CryptoCurrency cryptoCurrency = onRepeatTransaction.cryptoCurrency;
                String name = cryptoCurrency.getCoinFormat().getName();
                String str2 = onRepeatTransaction.recipient;
                BigDecimal amount = onRepeatTransaction.amount;
                // Code and name come from the currency's coin format, and the details type is
                // derived from the currency; together with the recipient and amount, these are the
                // five values passed to start along with the activity.
                DetailsType detailsType = CryptoCurrency.Companion.getDetailsType(cryptoCurrency);
                companion4.getClass();
                AddressActivity.Companion.start(requireActivity, code, name, str2, amount, detailsType);
                return Unit.INSTANCE;
            case 3:
                View it2 = (View) obj;
                OuterTransferDialogFragment.Companion companion5 = OuterTransferDialogFragment.Companion;
                OuterTransferDialogViewModel outerTransferDialogViewModel = (OuterTransferDialogViewModel) this.fragment.viewModel.getValue();
                HistoryOrder historyOrder = outerTransferDialogViewModel.order;
                // The repeat request reuses the stored order's currency, from address, to address
                // and amount.
                outerTransferDialogViewModel.repeatEvent.l(new OnRepeatTransaction(historyOrder.getCryptoCurrency(), historyOrder.getFromAddress(), historyOrder.getToAddress(), historyOrder.getAmount()));
                // The dialog closes only after the request has been handed to repeatEvent.
                this.fragment.dismiss();
                return Unit.INSTANCE;
            case 4:
                View it3 = (View) obj;
                // Copies whatever text the sender address view currently shows, so it reflects the
                // last OnShowResult rendered.
                BottomDialogFragmentKt.copyText(this.fragment, this.fragment.binding2.senderAddress.getText());
                return Unit.INSTANCE;
            case 5:
                View it4 = (View) obj;
                // Same as kind 4, reading the recipient address view instead.
                BottomDialogFragmentKt.copyText(this.fragment, this.fragment.binding2.recipientAddress.getText());
                return Unit.INSTANCE;
            default:
                View it5 = (View) obj;
                OuterTransferDialogFragment.Companion companion6 = OuterTransferDialogFragment.Companion;
                // Looks up the support feature through FeatureUtils with the fragment's context
                // and asks its navigator to open support; requireContext throws if the fragment is
                // detached.
                FeatureUtils.getFeature(this.fragment.requireContext(), SupportFeatureApi.class).getSupportNavigator().openSupport();
                return Unit.INSTANCE;
        }
    }
}
