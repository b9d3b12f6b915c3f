/*
 * Creates, on each invoke, a new dialog fragment for one history order, with kind picking one of
 * eight fragment classes. The order goes into the fragment's arguments Bundle rather than a
 * constructor, so the fragment keeps it when the platform recreates it. The argument key varies by
 * class, so each fragment must read back the same key this factory writes.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AmlVerificationOrderDialogFragment;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.InactivityFeeDialogFragment;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.InnerTransferDialogFragment;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.MarketOrderDialogFragment;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.ReferralOrderDialogFragment;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.SwapOrderDialogFragment;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.RefundOrderDialogFragment;
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Nothing is created until invoke, and every call yields a separate fragment instance.
 */
public final class OuterTransferFragmentFactory implements Function0 {
    /**
     * The order handed to whichever fragment is built; it is passed along as is and never read
     * here.
     */
    public final HistoryOrder order;
    /**
     * Values 0 to 6 each select a class; any other value builds a SwapOrderDialogFragment.
     */
    public final int kind;

    public OuterTransferFragmentFactory(HistoryOrder historyOrder, int i) {
        this.kind = i;
        this.order = historyOrder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Fragment outerTransferDialogFragment = new OuterTransferDialogFragment();
                // Kinds 0, 5, 6 and the default store the order under ARG_ORDER.
                outerTransferDialogFragment.setArguments(BundleKt.bundleOf(new Pair("ARG_ORDER", this.order)));
                return outerTransferDialogFragment;
            case 1:
                Fragment refundOrderDialogFragment = new RefundOrderDialogFragment();
                HistoryOrder historyOrder = this.order;
                // Only the refund dialog uses ARG_HISTORY_ORDER.
                refundOrderDialogFragment.setArguments(BundleKt.bundleOf(new Pair("ARG_HISTORY_ORDER", historyOrder)));
                return refundOrderDialogFragment;
            case 2:
                Fragment amlVerificationOrderDialogFragment = new AmlVerificationOrderDialogFragment();
                HistoryOrder historyOrder2 = this.order;
                // Kinds 2, 3 and 4 use EXTRA_ORDER_DATA instead; renaming any key here without
                // changing the matching fragment would leave that fragment without its order.
                amlVerificationOrderDialogFragment.setArguments(BundleKt.bundleOf(new Pair("EXTRA_ORDER_DATA", historyOrder2)));
                return amlVerificationOrderDialogFragment;
            case 3:
                Fragment inactivityFeeDialogFragment = new InactivityFeeDialogFragment();
                HistoryOrder historyOrder3 = this.order;
                inactivityFeeDialogFragment.setArguments(BundleKt.bundleOf(new Pair("EXTRA_ORDER_DATA", historyOrder3)));
                return inactivityFeeDialogFragment;
            case 4:
                Fragment innerTransferDialogFragment = new InnerTransferDialogFragment();
                HistoryOrder historyOrder4 = this.order;
                innerTransferDialogFragment.setArguments(BundleKt.bundleOf(new Pair("EXTRA_ORDER_DATA", historyOrder4)));
                return innerTransferDialogFragment;
            case 5:
                Fragment marketOrderDialogFragment = new MarketOrderDialogFragment();
                marketOrderDialogFragment.setArguments(BundleKt.bundleOf(new Pair("ARG_ORDER", this.order)));
                return marketOrderDialogFragment;
            case 6:
                Fragment referralOrderDialogFragment = new ReferralOrderDialogFragment();
                referralOrderDialogFragment.setArguments(BundleKt.bundleOf(new Pair("ARG_ORDER", this.order)));
                return referralOrderDialogFragment;
            // Any kind outside 0 to 6, including negative values, ends up here.
            default:
                Fragment swapOrderDialogFragment = new SwapOrderDialogFragment();
                swapOrderDialogFragment.setArguments(BundleKt.bundleOf(new Pair("ARG_ORDER", this.order)));
                return swapOrderDialogFragment;
        }
    }
}
