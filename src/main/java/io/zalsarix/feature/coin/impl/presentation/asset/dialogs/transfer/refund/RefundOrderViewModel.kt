/*
 * Builds the display state for a refund order from the HistoryOrder passed in saved state. If the
 * order has no transaction number, init formats the state directly from the order and leaves the
 * transaction id and confirmations null. Otherwise it fetches the blockchain transaction on the io
 * scheduler and posts OnLoading on subscribe. Back on the main scheduler, it either publishes a
 * full OnShowResult through resultCallback or forwards the error to errorEvent. FACTORY takes the
 * interactor, the schedulers and the device's 24-hour setting from the application's feature
 * container.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.casheron.R
import io.zalsarix.feature.coin.impl.domain.asset.AssetInteractor
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.extensions.formatSignedAmount
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support.OnLoading
import android.text.format.DateFormat
import androidx.lifecycle.ViewModelProvider
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.entity.models.parcelable.BlockchainTransaction
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support.OnShowResult
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support.RefundOrderViewState
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import io.zalsarix.lib.format.DateFormatUtils

internal class RefundOrderViewModel(
    handle: SavedStateHandle,
    private val assetInteractor: AssetInteractor,
    private val schedulersProvider: RxSchedulersProvider,
    private val compactFormat: Boolean
) : AppViewModel() {

    /**
     * The non-null assertion throws if the view model is built without the ARG_HISTORY_ORDER
     * argument that RefundOrderDialogFragment.getInstance sets.
     */
    private val historyOrder: HistoryOrder = handle["ARG_HISTORY_ORDER"]!!

    val viewState = MutableLiveData<RefundOrderViewState>()
    val errorEvent = SingleLiveEvent<Throwable>()

    init {
        // An empty transaction number leaves nothing to fetch, so the state is set synchronously
        // and OnLoading is never emitted on this path.
        if (historyOrder.transactionNumber.isEmpty()) {
            val directionDrawableId = when(historyOrder.direction) {
                OrderDirection.IN -> R.drawable.ic_history_buy_28
                OrderDirection.OUT -> R.drawable.ic_history_sell_28
            }
            val date = DateFormatUtils.formatLongDate(historyOrder.createdAt)
            val time = DateFormatUtils.formatTime(historyOrder.createdAt, compactFormat)
            val amount = historyOrder.formatSignedAmount()
            val fee = CoinFormatUtils.formatWithDisplayCode(historyOrder.fee, historyOrder.cryptoCurrency.coinFormat, true)
            // This flag is true only for OUT orders.
            val canCopyFromTo = historyOrder.direction == OrderDirection.OUT
            val fromToTitleResId = when(historyOrder.direction) {
                OrderDirection.IN -> R.string.asset_get_from_address
                OrderDirection.OUT -> R.string.asset_order_sent_to
            }
            val fromTitle = UniText.Resource(fromToTitleResId)
            // For IN the address shown is fromAddress; for OUT it is toAddress. canCopyAddress is
            // true only when that address is non-empty, so an IN order with an empty fromAddress
            // gives false.
            val from = when (historyOrder.direction) {
                OrderDirection.IN -> historyOrder.fromAddress
                OrderDirection.OUT -> historyOrder.toAddress
            }
            val canCopyAddress = when(historyOrder.direction) {
                OrderDirection.IN -> historyOrder.fromAddress.isNotEmpty()
                OrderDirection.OUT -> historyOrder.toAddress.isNotEmpty()
            }
            val orderNumber = historyOrder.clientOrderNumber
            // 30 maps to the completed text and 20 to the rejected text. Every other value,
            // including unexpected ones, shows as pending.
            val statusTitleResId = when (historyOrder.orderStatus) {
                30 -> R.string.order_status_completed
                20 -> R.string.order_status_rejected
                else -> R.string.order_status_pending
            }
            val statusTitle = UniText.Resource(statusTitleResId)
            // The same hint color is used for every status.
            val statusColor = R.color.hint_text
            // The two nulls fill the transaction id and confirmations slots, which makes the
            // dialog hide its transaction id rows.
            viewState.value = OnShowResult(
                directionDrawableId,
                statusTitle, statusColor,
                date, time, amount, fee, canCopyFromTo, fromTitle, from, canCopyAddress, null, null, orderNumber
            )
        } else {
            val single = assetInteractor.fetchBrokerAsset(
                historyOrder.orderType,
                historyOrder.transactionNumber,
                historyOrder.orderNumber,
                historyOrder.cryptoCurrency.coinFormat.code
            )
                .doOnSubscribe {
                    // subscribeOn, placed below this call, moves subscription onto the io
                    // scheduler, so this runs off the main thread. It must use postValue because
                    // setValue would throw there.
                    viewState.postValue(OnLoading)
                }
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.mainScheduler)

            // Both callbacks run on the main scheduler because of observeOn, so they can set
            // LiveData values directly.
            addDisposable(
                single.subscribe(
                    { data ->
                        resultCallback(data)
                    },
                    { error ->
                        errorCallback(error)
                    }

                )
            )
        }
    }

    private fun resultCallback(tx: BlockchainTransaction) {
        // The order's own fields, with the addresses, id and confirmations of its blockchain transaction.
        val isIn = historyOrder.direction == OrderDirection.IN
        // The layout matches the init branch. For IN, a null tx.from is shown as an em dash and
        // canCopyAddress stays false; for OUT, tx.to is used as is. Confirmations are turned into
        // text, so 12 becomes "12".
        viewState.value = OnShowResult(
            if (isIn) R.drawable.ic_history_buy_28 else R.drawable.ic_history_sell_28,
            UniText.Resource(when (historyOrder.orderStatus) { 30 -> R.string.order_status_completed; 20 -> R.string.order_status_rejected; else -> R.string.order_status_pending }),
            R.color.hint_text,
            DateFormatUtils.formatLongDate(historyOrder.createdAt), DateFormatUtils.formatTime(historyOrder.createdAt, compactFormat),
            historyOrder.formatSignedAmount(), CoinFormatUtils.formatWithDisplayCode(historyOrder.fee, historyOrder.cryptoCurrency.coinFormat, true),
            !isIn, UniText.Resource(if (isIn) R.string.asset_get_from_address else R.string.asset_order_sent_to),
            if (isIn) tx.from ?: "\u2014" else tx.to, if (isIn) !tx.from.isNullOrEmpty() else tx.to.isNotEmpty(),
            tx.id, tx.confirmations.toString(), historyOrder.clientOrderNumber
        )
    }

    /**
     * SingleLiveEvent carries the error to the dialog, which dismisses itself when it receives it.
     */
    private fun errorCallback(error: Throwable) {
        errorEvent.value = error
    }

    companion object {
        /**
         * Each instance receives a SavedStateHandle carrying the fragment's arguments, the asset
         * interactor from the coin feature, the Rx schedulers from the reactive feature, and
         * whether the device uses 24-hour time, which decides how times are formatted.
         */
        val FACTORY = viewModelFactory {
            initializer {
                RefundOrderViewModel(
                    createSavedStateHandle(),
                    FeatureUtils.getFeatureChecked(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!, CoinFeatureApi::class.java, CoinInnerApi::class.java).assetInteractor,
                    (this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!! as FeatureContainer).getFeature(ReactiveApi::class.java).rxSchedulersProvider,
                    DateFormat.is24HourFormat(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!)
                )
            }
        }
    }
}
