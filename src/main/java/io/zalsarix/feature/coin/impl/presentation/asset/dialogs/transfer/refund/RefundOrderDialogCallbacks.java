/*
 * Renders and reacts for the refund order dialog through one Function1 class whose branch is
 * chosen by an id fixed at construction: ids 0 and 1 copy the shown order number or transaction id
 * to the clipboard, id 2 draws a RefundOrderViewState into the fragment's binding and binding2
 * views, and any other id shows an error dialog. Each instance keeps the same fragment for every
 * call, so the argument given to invoke must be the type its id expects. Rendering and the error
 * branch call requireContext or requireActivity, which throw IllegalStateException unless the
 * fragment is attached.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.extensions.BottomDialogFragmentKt;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support.OnLoading;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support.OnShowResult;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support.RefundOrderViewState;
import io.zalsarix.lib.common.presentation.ErrorUtils;
import io.zalsarix.lib.common.view.UniTextKt;
import io.zalsarix.lib.common.view.ViewKt;
import io.zalsarix.lib.design.system.presentation.utils.DesignTextViewUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefundOrderDialogCallbacks implements Function1 {
    /**
     * Picks the branch in invoke; only 0, 1 and 2 have their own cases, and every other value
     * reaches the branch that casts the argument to Throwable.
     */
    public final int callbackId;
    public final RefundOrderDialogFragment fragment;

    public RefundOrderDialogCallbacks(RefundOrderDialogFragment refundOrderDialogFragment, int i) {
        this.callbackId = i;
        this.fragment = refundOrderDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.callbackId;
        RefundOrderDialogFragment refundOrderDialogFragment = this.fragment;
        switch (i) {
            case 0:
                View it = (View) obj;
                // Copies the text the view shows at click time rather than a value held in a
                // state, so the copy matches whatever the last OnShowResult wrote there.
                BottomDialogFragmentKt.copyToClipboard(refundOrderDialogFragment, refundOrderDialogFragment.binding2.orderNumberValueView.getText());
                return Unit.INSTANCE;
            case 1:
                View it2 = (View) obj;
                BottomDialogFragmentKt.copyToClipboard(refundOrderDialogFragment, refundOrderDialogFragment.binding2.transactionIdValueView.getText());
                return Unit.INSTANCE;
            case 2:
                RefundOrderViewState refundOrderViewState = (RefundOrderViewState) obj;
                // Loading only starts the shimmer; the other views keep whatever an earlier render
                // put in them.
                if (refundOrderViewState instanceof OnLoading) {
                    refundOrderDialogFragment.binding2.shimmerLayout.startShimmer();
                } else {
                    // The state is handled as a closed set of OnLoading and OnShowResult; any
                    // other subtype throws NoWhenBranchMatchedException.
                    if (!(refundOrderViewState instanceof OnShowResult)) {
                        RefundOrderDialogFragment.Companion companion = RefundOrderDialogFragment.Companion;
                        throw new NoWhenBranchMatchedException();
                    }
                    refundOrderDialogFragment.binding2.shimmerLayout.hideShimmer();
                    // The value 0 is View.VISIBLE, so the status view appears from the first
                    // result onward.
                    refundOrderDialogFragment.binding.statusView.setVisibility(0);
                    TextView textView = refundOrderDialogFragment.binding.statusView;
                    OnShowResult result = (OnShowResult) refundOrderViewState;
                    UniTextKt.bindText(textView, result.statusText);
                    // statusColorRes is a colour resource id, resolved against the fragment's
                    // context before it is applied.
                    refundOrderDialogFragment.binding.statusView.setTextColor(ContextCompat.getColor(refundOrderDialogFragment.requireContext(), result.statusColorRes));
                    refundOrderDialogFragment.binding2.dateValueView.setText(result.date);
                    refundOrderDialogFragment.binding2.timeValueView.setText(result.time);
                    refundOrderDialogFragment.binding2.orderNumberValueView.setText(result.clientOrderNumber);
                    refundOrderDialogFragment.binding2.amountValueView.setText(result.amount);
                    // The value 8 is View.GONE, so the fee row shows only for outgoing orders; the
                    // fee text is still set in both cases.
                    refundOrderDialogFragment.binding2.feeGroup.setVisibility(!result.isOutgoing ? 8 : 0);
                    refundOrderDialogFragment.binding2.feeValueView.setText(result.fee);
                    UniTextKt.bindText(refundOrderDialogFragment.binding2.addressLabelView, result.addressLabel);
                    refundOrderDialogFragment.binding2.addressValueView.setText(result.address);
                    // A copyable address gets the copy icon and a click handler built from the
                    // fragment and this state; otherwise the listener is cleared so a handler from
                    // an earlier render does not stay attached.
                    if (result.isAddressCopyable) {
                        DesignTextViewUtils.setDrawable(refundOrderDialogFragment.binding2.addressValueView, com.casheron.R.drawable.ill_copy_28);
                        ViewKt.setOnClick(refundOrderDialogFragment.binding2.addressValueView, new androidx.compose.foundation.contextmenu.a_2(22, refundOrderDialogFragment, refundOrderViewState));
                    } else {
                        refundOrderDialogFragment.binding2.addressValueView.setOnClickListener(null);
                    }
                    refundOrderDialogFragment.binding2.directionIconView.setImageDrawable(AppCompatResources.a(refundOrderDialogFragment.requireContext(), result.iconRes));
                    // A null transaction id hides both its label and its value with GONE instead
                    // of showing an empty row.
                    if (result.transactionId == null) {
                        refundOrderDialogFragment.binding2.transactionIdLabelView.setVisibility(8);
                        refundOrderDialogFragment.binding2.transactionIdValueView.setVisibility(8);
                    } else {
                        refundOrderDialogFragment.binding2.transactionIdValueView.setText(result.transactionId);
                    }
                    // Confirmations follow the same rule as the transaction id: null hides label
                    // and value with GONE.
                    if (result.confirmations == null) {
                        refundOrderDialogFragment.binding2.confirmationsLabelView.setVisibility(8);
                        refundOrderDialogFragment.binding2.confirmationsValueView.setVisibility(8);
                    } else {
                        refundOrderDialogFragment.binding2.confirmationsValueView.setText(result.confirmations);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Reached for every id other than 0, 1 and 2; the throwable is shown in an error
                // dialog on the hosting activity.
                Throwable it3 = (Throwable) obj;
                RefundOrderDialogFragment.Companion companion2 = RefundOrderDialogFragment.Companion;
                ErrorUtils.showErrorDialog(refundOrderDialogFragment.requireActivity(), it3);
                return Unit.INSTANCE;
        }
    }
}
