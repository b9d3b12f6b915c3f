/*
 * Handles clicks in the market order dialog for one history order. The order in which the
 * constructor arguments are passed picks the behaviour. Passing the fragment first gives kind 0,
 * which copies the client order number and may show a toast. Passing the order first gives kind 1,
 * which opens the exchange screen prefilled from the order and then dismisses the dialog. Both
 * branches read the order's fields only at click time and return Unit.
 */
package app.asset.lambdas;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.MarketOrderDialogFragment;
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeActivityRestyle;
import io.zalsarix.lib.android.VersionUtils;
import io.zalsarix.lib.common.presentation.view.BaseActivity;
import io.zalsarix.lib.common.view.ClipboardUtils;
import io.zalsarix.lib.entity.models.OrderDirection;
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HistoryOrderClickListener implements Function1 {
    public final int kind;
    public final MarketOrderDialogFragment fragment;
    public final HistoryOrder order;

    /**
     * Taking the order first sets kind 1, which is the exchange-and-dismiss action.
     */
    public HistoryOrderClickListener(HistoryOrder historyOrder, MarketOrderDialogFragment marketOrderDialogFragment) {
        this.kind = 1;
        this.order = historyOrder;
        this.fragment = marketOrderDialogFragment;
    }

    /**
     * Taking the fragment first sets kind 0, which is the copy action.
     */
    public HistoryOrderClickListener(MarketOrderDialogFragment marketOrderDialogFragment, HistoryOrder historyOrder) {
        this.kind = 0;
        this.fragment = marketOrderDialogFragment;
        this.order = historyOrder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                MarketOrderDialogFragment.Companion companion = MarketOrderDialogFragment.companion;
                // getClientOrderNumber is read here and read again for the toast text below.
                ClipboardUtils.copyToClipboard(this.fragment.requireContext(), this.order.getClientOrderNumber());
                // The toast is shown only before Android 13 and only if the activity is a
                // BaseActivity; otherwise the copy still happens without a message.
                if (!VersionUtils.isAndroid13OrLater()) {
                    FragmentActivity requireActivity = this.fragment.requireActivity();
                    BaseActivity baseActivity = null;
                    if (requireActivity instanceof BaseActivity) {
                        baseActivity = (BaseActivity) requireActivity;
                    }
                    if (baseActivity != null) {
                        baseActivity.showToast(this.fragment.getString(com.casheron.R.string.common_copied_mask, this.order.getClientOrderNumber()));
                    }
                }
                return Unit.INSTANCE;
            default:
                View view2 = (View) obj;
                MarketOrderDialogFragment.Companion companion2 = MarketOrderDialogFragment.companion;
                // For an IN order, the shared btcCurrency value comes first, followed by the
                // order's crypto currency, and the order amount is passed. For any other
                // direction, the two currencies swap places and the order cost is passed instead
                // of the amount.
                if (this.order.getDirection() == OrderDirection.IN) {
                    CoinsExchangeActivityRestyle.Companion.startBuy(CoinsExchangeActivityRestyle.companion, this.fragment.requireContext(), MarketOrderDialogFragment.btcCurrency, this.order.getCryptoCurrency(), this.order.getAmount());
                } else {
                    CoinsExchangeActivityRestyle.Companion.startBuy(CoinsExchangeActivityRestyle.companion, this.fragment.requireContext(), this.order.getCryptoCurrency(), MarketOrderDialogFragment.btcCurrency, this.order.getOrderCost());
                }
                // The dialog is dismissed after startBuy is called, so the fragment's context is
                // still available when the screen is opened.
                this.fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
