/*
 * Builds the view state for a dialog that shows one outer transfer order, read from saved state
 * under "ARG_ORDER". The init block picks one of two paths. If the order has no transaction
 * number, the state is built at once from the order's own fields. Otherwise the interactor fetches
 * the blockchain transaction on the IO scheduler: OnLoading is emitted on subscribe, and on the
 * main thread the order and transaction fields are merged into OnShowResult, while a failure goes
 * to errorLiveDate. Separately, onRepeatClicked emits a one-shot repeat event built from the
 * order.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.casheron.R
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.feature.coin.impl.domain.asset.AssetInteractor
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.extensions.formatSignedAmount
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support.OnLoading
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support.OnRepeatTransaction
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support.OnShowResult
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support.OuterTransferViewState
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.parcelable.BlockchainTransaction
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import io.zalsarix.lib.entity.models.parcelable.RiskAction
import io.zalsarix.lib.entity.models.parcelable.RiskReason
import io.zalsarix.lib.format.DateFormatUtils
import io.reactivex.disposables.Disposable

/**
 * isTwentyFourHours is passed to DateFormatUtils.formatTime in both init paths, so every time the
 * dialog shows follows it.
 */
internal class OuterTransferDialogViewModel(
    savedStateHandle: SavedStateHandle,
    val assetInteractor: AssetInteractor,
    val schedulersProvider: RxSchedulersProvider,
    // Флаг для определения формата времени
    val isTwentyFourHours: Boolean
) : AppViewModel() {

    /**
     * The !! throws NullPointerException during construction when the handle lacks "ARG_ORDER", so
     * the dialog must be opened with that argument. This property must stay declared above the
     * init block, because Kotlin runs initializers in declaration order and init reads order.
     */
    val order: HistoryOrder = savedStateHandle.get<HistoryOrder>("ARG_ORDER")!!
    /**
     * Holds the latest screen state: OnLoading then OnShowResult on the fetch path, or just
     * OnShowResult when there is no transaction number. It must be declared before init, or init
     * would write to a property that is still null.
     */
    val resultLiveDate = MutableLiveData<OuterTransferViewState>()
    /**
     * Only the fetch path's error callback writes here; as a SingleLiveEvent it carries a one-shot
     * error rather than a lasting state.
     */
    val errorLiveDate = SingleLiveEvent<Throwable>()
    /**
     * Written only by onRepeatClicked.
     */
    val repeat = SingleLiveEvent<OnRepeatTransaction>()

    companion object {

        // Every dependency comes from the Application in the creation extras: the asset interactor
        // through FeatureUtils, and the schedulers by casting the Application to FeatureContainer,
        // which throws ClassCastException if it is not one.
        val Factory = viewModelFactory {

            // The time reads in the device's format, as the inner transfer's sheet and the history rows read it.
            initializer { // А тут мы берём готовый SavedStateHandle из extras
                // createSavedStateHandle needs the creation extras to carry the owner keys, so
                // this factory works only through the extras-aware ViewModelProvider path.
                OuterTransferDialogViewModel(
                    this.createSavedStateHandle(), // этот handle уже содержит "ARG_ORDER"
                    FeatureUtils.getFeatureChecked(this[APPLICATION_KEY]!!, CoinFeatureApi::class.java, CoinInnerApi::class.java).assetInteractor,
                    (this[APPLICATION_KEY]!! as FeatureContainer).getFeature(ReactiveApi::class.java).rxSchedulersProvider,
                    android.text.format.DateFormat.is24HourFormat(this[APPLICATION_KEY]!!)
                )
            }
        }
    }

    /** Repeats the transfer to the same recipient with the same amount (the address screen opens). */
    fun onRepeatClicked() {
        // The order's currency, both addresses and amount are copied as they are, whatever the
        // order's direction or status.
        repeat.value = OnRepeatTransaction(order.cryptoCurrency, order.fromAddress, order.toAddress, order.amount)
    }

    init {
        // With no transaction number there is nothing on chain to fetch, so the state is built
        // synchronously and no OnLoading is ever emitted.
        if (order.transactionNumber.isEmpty()) {
            // This when covers only IN and OUT with no else, so adding an OrderDirection value
            // stops it compiling until it is handled here and in the fetch callback.
            val historyIcon = when (order.direction) {
                OrderDirection.IN -> R.drawable.ic_history_buy_24
                OrderDirection.OUT -> R.drawable.ic_history_sell_24
            }

            val amountDate = DateFormatUtils.formatLongDate(order.createdAt)
            val amountTime = DateFormatUtils.formatTime(order.createdAt, isTwentyFourHours)

            val amountValue = order.formatSignedAmount()

            val feeAmountValue = CoinFormatUtils.formatWithDisplayCode(
                order.fee,
                order.cryptoCurrency.coinFormat,
                true
            )
            // The fee row is shown only for outgoing orders; the fee text is still formatted for
            // incoming ones.
            val networkCommissionVisibility = order.direction == OrderDirection.OUT

                val fromToLabelContent = when (order.direction) {
                    OrderDirection.IN -> R.string.asset_get_from_address
                    OrderDirection.OUT -> R.string.asset_order_sent_to
                }


            val fromToAddress = when (order.direction) {
                OrderDirection.IN -> order.fromAddress
                OrderDirection.OUT -> order.toAddress
            }

            // Visibility tracks the address chosen just above: an incoming order with an empty
            // fromAddress hides the row.
            val fromToAddressVisibility = when (order.direction) {
                OrderDirection.IN -> order.fromAddress.isNotEmpty()
                OrderDirection.OUT -> order.toAddress.isNotEmpty()
            }

            val clientId = order.clientOrderNumber

            // On this path, 20 maps to rejected and 30 to completed, and any other code maps to
            // pending. The fetch path instead turns unknown codes into empty text.
            val statusText = when (order.orderStatus) {
                20 -> {
                    R.string.order_status_rejected
                }
                30 -> {
                    R.string.order_status_completed
                }
                else -> {
                    // PENDING или другие статусы
                    R.string.order_status_pending
                }
            }
            val statusUniText = UniText.Resource(statusText)

            // setValue is called during construction, and LiveData's setValue must run on the main
            // thread, so on this path the ViewModel must be created there. The transaction id and
            // confirmations are null and repeat stays hidden, since there is no transaction.
            resultLiveDate.value = OnShowResult(
                historyIcon = historyIcon,
                statusText = statusUniText, // Текст под иконкой
                 messageTxHashStatusColor = R.color.hint_text,
                amountDate = amountDate,
                amountTime = amountTime,
                amountValue = amountValue,
                amountFeeValue = feeAmountValue,
                networkCommissionVisibility = networkCommissionVisibility,
                fromToLabelText = UniText.Resource(fromToLabelContent),
                fromToAddress = fromToAddress,
                fromToAddressVisibility = fromToAddressVisibility,
                transactionId = null,
                confirmations = null,
                clientId = clientId,
                repeatVisible = false,
                riskReasonsText = null
            )
        }
        else{

        // The fetch is keyed by order type, transaction number, order number and coin code.
        // doOnSubscribe sits above subscribeOn, so its callback runs on the IO thread; that is why
        // it uses postValue, since setValue would throw off the main thread.
        addDisposable(
            assetInteractor
                .fetchBrokerAsset(
                    order.orderType,
                    order.transactionNumber,
                    order.orderNumber,
                    order.cryptoCurrency.coinFormat.code,
                )
                .doOnSubscribe { disposable: Disposable ->
                    resultLiveDate.postValue(OnLoading)
                }
                .subscribeOn(schedulersProvider.ioScheduler) // Обработка в IO
                .observeOn(schedulersProvider.mainScheduler) // UI в Main
                .subscribe(
                    { tx: BlockchainTransaction ->
                        // Логика отображения в ViewState
                        val isSuccess = tx.status == "confirmed"

                        // === Собираем все данные ===
                        val historyIcon = when (order.direction) {
                            OrderDirection.IN -> R.drawable.ic_history_buy_24
                            OrderDirection.OUT -> R.drawable.ic_history_sell_24
                        }

                        val amountDate = DateFormatUtils.formatLongDate(order.createdAt)
                        val amountTime = DateFormatUtils.formatTime(order.createdAt, isTwentyFourHours)

                        val amountValue = order.formatSignedAmount()

                        val feeAmountValue = CoinFormatUtils.formatWithDisplayCode(
                            order.fee,
                            order.cryptoCurrency.coinFormat,
                            true
                        )
                        val networkCommissionVisibility = order.direction == OrderDirection.OUT

                            val fromToLabelContent = when (order.direction) {
                                OrderDirection.IN -> R.string.asset_get_from_address
                                OrderDirection.OUT -> R.string.asset_order_sent_to
                            }

                        // Addresses come from the transaction rather than the order. A null
                        // tx.from shows an em dash, but the visibility check below hides that row
                        // anyway, because isNullOrEmpty is true for null.
                        val fromToAddress = when (order.direction) {
                            OrderDirection.IN -> tx.from ?: "\u2014"
                            OrderDirection.OUT -> tx.to
                        }

                            val fromToAddressVisibility = when (order.direction) {
                                OrderDirection.IN -> !tx.from.isNullOrEmpty()
                                OrderDirection.OUT -> tx.to.isNotEmpty()
                            }


                        val transactionId = tx.id
                        // The confirmation count becomes text; for example, 12 becomes "12".
                        val confirmations = tx.confirmations.toString()
                        val clientId = order.clientOrderNumber
                        // Repeat shows only for outgoing orders whose tx.status is exactly
                        // "confirmed". The match is case-sensitive, so "Confirmed" keeps the
                        // button hidden.
                        val repeatVisible = isSuccess && order.direction == OrderDirection.OUT

                        // Текст статуса под иконкой
                        val statusText = when {
                            // Если статус BLOCK - показываем сообщение о блокировке
                            tx.riskStatus.action == RiskAction.BLOCK -> R.string.order_status_blocked
                            // Для ордеров из брокера статусы: pending, rejected, completed
                            order.orderStatus == 30 -> R.string.order_status_completed
                            // The branches are tested in order, so a BLOCK risk action wins over
                            // every order status. For example, status 20 with BLOCK shows blocked,
                            // not rejected. Status codes not listed here fall through to 0.
                            order.orderStatus == 40 ||
                            order.orderStatus == 10 ||
                            order.orderStatus == 50 ||
                            order.orderStatus == 55 -> R.string.order_status_pending
                            order.orderStatus == 20 -> R.string.order_status_rejected
                            else -> 0 // EmptyText
                        }
                        // 0 is the marker for "no resource": it becomes UniText.EmptyText, so the
                        // line under the icon is blank.
                        val statusUniText = if (statusText != 0) UniText.Resource(statusText) else UniText.EmptyText


                        // Цвет текста в зависимости от статуса
                        val statusColor = if (tx.riskStatus.action == RiskAction.BLOCK) {
                            // Red depends only on the BLOCK risk action, not on order status;
                            // every other case uses the same hint color as the no-transaction
                            // path.
                            R.color.zalsarix_red_1
                        } else {
                            R.color.hint_text
                        }

                        // Формируем текст с причинами риск-статуса (если не пустой)
                        // Разделяем через запятую если причин несколько
                        val riskReasonsText = if (tx.riskStatus.blockReasons.isNotEmpty()) {
                            // Each reason's enum name has underscores turned into no-break spaces,
                            // is lowercased, and gets its first letter capitalized; for example,
                            // FOO_BAR becomes "Foo bar". Several reasons are joined with ", ". The
                            // isNotEmpty guard is needed because reduce throws on an empty list.
                            tx.riskStatus.blockReasons
                                .map { reason: RiskReason ->
                                    // Форматируем причину: заменяем _ на неразрывные пробелы и делаем первую букву заглавной
                                    reason.name
                                        .replace("_", "\u00a0")
                                        .lowercase()
                                        .replaceFirstChar { it.uppercase() }
                                }
                                .reduce { acc, reason -> "$acc, $reason" }
                        } else {
                            // With no block reasons this is null rather than an empty string,
                            // matching the no-transaction path.
                            null
                        }

                        // Формируем ViewState
                        resultLiveDate.value =
                            OnShowResult(
                                historyIcon = historyIcon,
                                statusText = statusUniText,
                                messageTxHashStatusColor = statusColor,
                                amountDate = amountDate,
                                amountTime = amountTime,
                                amountValue = amountValue,
                                amountFeeValue = feeAmountValue,
                                networkCommissionVisibility = networkCommissionVisibility,
                                fromToLabelText = UniText.Resource(fromToLabelContent),
                                fromToAddress = fromToAddress,
                                fromToAddressVisibility = fromToAddressVisibility,
                                transactionId = transactionId,
                                confirmations = confirmations,
                                clientId = clientId,
                                repeatVisible = repeatVisible,
                                riskReasonsText = riskReasonsText
                            )
                    },
                    { t: Throwable ->
                        errorLiveDate.value = t
                    }
                )
        )
    }

    }

}
