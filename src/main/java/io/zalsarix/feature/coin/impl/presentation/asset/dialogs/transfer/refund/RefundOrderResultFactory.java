/*
 * Builds the refund order dialog's states in the view model, as a Function1 whose branch is fixed
 * by an id at construction: id 0 runs when a Disposable arrives and hands OnLoading to viewState,
 * id 1 merges a loaded BlockchainTransaction with the view model's HistoryOrder into one
 * OnShowResult, and any other id passes a Throwable to errorEvent. The OnLoading and OnShowResult
 * types it produces are the ones the dialog callbacks render. The order's direction drives the
 * icon, the address label, which side of the transaction supplies the address and whether that
 * address counts as present.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund;

import androidx.lifecycle.LiveData;

import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.extensions.HistoryOrderKt;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support.OnLoading;
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support.OnShowResult;
import io.zalsarix.feature.format.api.CoinFormatUtils;
import io.zalsarix.lib.common.view.UniText;
import io.zalsarix.lib.entity.models.OrderDirection;
import io.zalsarix.lib.entity.models.parcelable.BlockchainTransaction;
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder;
import io.zalsarix.lib.entity.models.parcelable.RiskAction;
import io.zalsarix.lib.format.DateFormatUtils;
import io.reactivex.disposables.Disposable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefundOrderResultFactory implements Function1 {
    public final int callbackId;
    public final RefundOrderViewModel viewModel;

    public RefundOrderResultFactory(RefundOrderViewModel refundOrderViewModel, int i) {
        this.callbackId = i;
        this.viewModel = refundOrderViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i;
        String addressString;
        int i2;
        boolean hasAddress;
        UniText statusText;
        switch (this.callbackId) {
            case 0:
                Disposable disposable = (Disposable) obj;
                // Runs when the Disposable arrives, before any transaction, so the dialog shows
                // its loading shimmer first.
                this.viewModel.viewState.j(OnLoading.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                BlockchainTransaction blockchainTransaction = (BlockchainTransaction) obj;
                RefundOrderViewModel refundOrderViewModel = this.viewModel;
                LiveData viewState = refundOrderViewModel.viewState;
                HistoryOrder historyOrder = refundOrderViewModel.historyOrder;
                OrderDirection direction = historyOrder.getDirection();
                int[] directionMapping = RefundOrderViewModel.WhenMappings.$SwitchMap$io$zalsarix$lib$entity$models$OrderDirection;
                // The direction is looked up through its ordinal in the switch map; only the two
                // mapped cases are handled, and any other direction throws
                // NoWhenBranchMatchedException. The same lookup is repeated below for the label,
                // the address and its presence.
                switch (directionMapping[direction.ordinal()]) {
                    case 1:
                        i = com.casheron.R.drawable.ic_history_buy_28;
                        break;
                    case 2:
                        i = com.casheron.R.drawable.ic_history_sell_28;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                String strFormatLongDate = DateFormatUtils.formatLongDate(historyOrder.getCreatedAt());
                // The time format depends on the view model's compactFormat setting; the date uses
                // the long format with no such switch.
                String strFormatTime = DateFormatUtils.formatTime(historyOrder.getCreatedAt(), refundOrderViewModel.compactFormat);
                String strFormatSignedAmount = HistoryOrderKt.formatSignedAmount(historyOrder);
                String strFormatWithDisplayCode = CoinFormatUtils.formatWithDisplayCode(historyOrder.getFee(), historyOrder.getCryptoCurrency().getCoinFormat(), true);
                // z becomes isOutgoing in OnShowResult, which the dialog uses to show or hide the
                // fee row.
                boolean z = historyOrder.getDirection() == OrderDirection.OUT;
                switch (directionMapping[historyOrder.getDirection().ordinal()]) {
                    case 1:
                        i2 = com.casheron.R.string.asset_get_from_address;
                        break;
                    case 2:
                        i2 = com.casheron.R.string.asset_order_sent_to;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                UniText.Resource resource = new UniText.Resource(i2);
                switch (directionMapping[historyOrder.getDirection().ordinal()]) {
                    case 1:
                        // The first case takes the sender address and falls back to a dash when it
                        // is null; the second case uses the recipient address with no fallback.
                        addressString = blockchainTransaction.getFrom();
                        if (addressString == null) {
                            addressString = "—";
                        }
                        break;
                    case 2:
                        addressString = blockchainTransaction.getTo();
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // hasAddress becomes isAddressCopyable. In the first case a null or empty sender
                // gives false, so an empty sender shows an empty value with no copy action; in the
                // second case any non-empty recipient gives true.
                switch (directionMapping[historyOrder.getDirection().ordinal()]) {
                    case 1:
                        String from2 = blockchainTransaction.getFrom();
                        hasAddress = from2 != null && from2.length() != 0;
                        break;
                    case 2:
                        hasAddress = blockchainTransaction.getTo().length() > 0;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                String id = blockchainTransaction.getId();
                // String.valueOf never returns null, so the confirmations value in states built
                // here is always non-null; for example, 3 becomes "3".
                String confirmations = String.valueOf(blockchainTransaction.getConfirmations());
                String clientOrderNumber = historyOrder.getClientOrderNumber();
                RiskAction action = blockchainTransaction.getRiskStatus().getAction();
                RiskAction riskAction = RiskAction.BLOCK;
                // A BLOCK risk action outranks the order status. Otherwise status 30 picks
                // completed; 10, 40, 50 and 55 pick pending; 20 picks rejected; any other code
                // gives EmptyText, so the status line is blank.
                if (action == riskAction) {
                    statusText = new UniText.Resource(com.casheron.R.string.order_status_blocked);
                } else if (historyOrder.getOrderStatus() == 30) {
                    statusText = new UniText.Resource(com.casheron.R.string.order_status_completed);
                } else if (historyOrder.getOrderStatus() == 40) {
                    statusText = new UniText.Resource(com.casheron.R.string.order_status_pending);
                } else if (historyOrder.getOrderStatus() == 10) {
                    statusText = new UniText.Resource(com.casheron.R.string.order_status_pending);
                } else if (historyOrder.getOrderStatus() == 50) {
                    statusText = new UniText.Resource(com.casheron.R.string.order_status_pending);
                } else if (historyOrder.getOrderStatus() == 55) {
                    statusText = new UniText.Resource(com.casheron.R.string.order_status_pending);
                } else {
                    statusText = historyOrder.getOrderStatus() == 20 ? new UniText.Resource(com.casheron.R.string.order_status_rejected) : UniText.EmptyText.INSTANCE;
                }
                // Only a blocked transaction gets the red colour; every other status, rejected
                // included, uses hint_text.
                int statusColor = blockchainTransaction.getRiskStatus().getAction() == riskAction ? com.casheron.R.color.zalsarix_red_1 : com.casheron.R.color.hint_text;
                // Arguments follow OnShowResult's order: icon, status text and colour, date, time,
                // amount, fee, isOutgoing, address label, address, copyable flag, transaction id,
                // confirmations, client order number.
                viewState.l(new OnShowResult(i, statusText, statusColor, strFormatLongDate, strFormatTime, strFormatSignedAmount, strFormatWithDisplayCode, z, resource, addressString, hasAddress, id, confirmations, clientOrderNumber));
                return Unit.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                // Any id other than 0 and 1 treats its argument as a Throwable and passes it on to
                // errorEvent.
                this.viewModel.errorEvent.l(th);
                return Unit.INSTANCE;
        }
    }
}
