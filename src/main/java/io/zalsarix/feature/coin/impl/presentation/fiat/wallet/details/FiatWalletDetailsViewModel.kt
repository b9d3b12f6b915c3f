/*
 * Loads one fiat asset when the view model is created and turns it into screen state: a formatted
 * balance and its recent orders grouped by day into display rows. The state starts with the code
 * and name taken from the SavedStateHandle. The init coroutine then fetches the asset for that
 * code and fills in the rest of the state. Any failure in that coroutine is logged and stored as
 * throwable in the state. The UI clears it again by sending OnErrorChange through obtainEvent.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.viewModelFactory
import com.casheron.R
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi
import io.zalsarix.feature.coin.impl.domain.asset.AssetInteractor
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.entity.models.parcelable.Asset
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.models.FiatTransaction
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.models.FiatTransactionGroup
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.models.FiatWalletDetailsModel
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.support.FiatWalletDetailsEvent
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.support.FiatWalletModelsConverter
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.SwapOrderType
import io.zalsarix.lib.format.DateFormatUtils
import io.zalsarix.lib.format.FiatFormat
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

internal class FiatWalletDetailsViewModel(
    handle: SavedStateHandle,
    private val assetInteractor: AssetInteractor,
    private val modelsConverter: FiatWalletModelsConverter
) : AppViewModel(), EventHandler<FiatWalletDetailsEvent> {

    /**
     * Logs failures of the loading job and stores them in the state
     */
    private val coroutinCallcatch  = object :  CoroutineExceptionHandler, AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ) {
        // Runs for exceptions the launched coroutine does not catch, including the cast at the
        // asset fetch. It sets only throwable, so the code and name already in the state are kept.
        // mutableState is declared below this handler, but it is only touched once an exception
        // occurs, after construction.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
            mutableState.update {
                it.copy(
                    throwable = exception
                )
            }
        }
    }

    /**
     * If an extra is missing, orEmpty gives an empty string instead of null, and that value is
     * what the init block passes to the lookup.
     */
    private val mutableState = MutableStateFlow(
        FiatWalletDetailsModel(
            currencyCode = handle.get<String>(FiatWalletDetailsActivity.EXTRA_FIAT_CODE).orEmpty(),
            currencyName = handle.get<String>(FiatWalletDetailsActivity.EXTRA_FIAT_NAME).orEmpty()
        )
    )

    val state = mutableState.asStateFlow()

    /**
     * Declared after mutableState and state, so both exist by the time the coroutine reads the
     * initial currency code.
     */
    init {
        viewModelScope.launch(
            coroutinCallcatch
        ) {

            val currencyCode = mutableState.value.currencyCode
            // The code is passed as both arguments. A null or non-Asset result makes the cast
            // throw, and the handler turns that into state.throwable.
            val asset = assetInteractor.getAsset(currencyCode, currencyCode) as Asset

            mutableState.update{
                // One Calendar is reused for every key. groupBy keeps the order in which keys
                // first appear, so after the descending sort the groups run newest day first, and
                // orders inside a group stay newest first.
                val calendar = Calendar.getInstance()
                // Newest orders first, grouped by the day of year they were created on
                val groups = asset.lastOrdersList
                    .sortedByDescending { order -> order.createdAt }
                    .groupBy { order ->
                        calendar.timeInMillis = order.createdAt
                        // The key is the day of year in the device's default time zone.
                        calendar.get(Calendar.DAY_OF_YEAR)
                    }
                    .map { (_, orders) ->
                        FiatTransactionGroup(
                            DateFormatUtils.formatDay(orders.first().createdAt),
                            orders.map { order ->
                                val icon = when {
                                    // The first matching branch wins, so the status checks take
                                    // priority over direction: an IN order with status 40 shows
                                    // the pending icon, not the buy icon.
                                    order.orderStatus == 40 -> R.drawable.ic_history_pending_24
                                    order.orderStatus == 20 -> R.drawable.ic_remove_24
                                    order.direction == OrderDirection.IN || order.orderType == 2 -> R.drawable.ic_history_buy_24
                                    order.direction == OrderDirection.OUT || order.orderType == 3 -> R.drawable.ic_history_sell_24
                                    else -> R.drawable.ic_coin_placeholder_17
                                }
                                // Order types are checked before isExternal. An unlisted type with
                                // a null isExternal gets EmptyText.
                                val title: UniText = when {
                                    order.orderType == 37 -> UniText.Resource(R.string.asset_order_type_referral)
                                    order.orderType == 2 || order.orderType == 3 || order.orderType == 9 -> UniText.Resource(R.string.asset_order_type_market)
                                    order.orderType == 32 -> UniText.Resource(R.string.asset_order_type_refund)
                                    order.orderType == 70 -> UniText.Resource(R.string.inactivity_fee_order_title)
                                    order.orderType == 63 -> UniText.Resource(R.string.aml_payment_order_title)
                                    order.orderType == 71 -> UniText.Resource(R.string.fiat_action_deposit)
                                    order.orderType == 72 -> UniText.Resource(R.string.fiat_action_withdraw)
                                    order.isExternal == true -> UniText.Resource(R.string.asset_order_type_outer)
                                    order.isExternal == false -> UniText.Resource(R.string.asset_order_type_inner)
                                    else -> UniText.EmptyText
                                }
                                val time = DateFormatUtils.formatDateTime(order.createdAt, true)
                                val amount = when {
                                    // For type 9, swapOrderType chooses between amount and
                                    // orderCost, and the side sets the format. For example, IN
                                    // with BUY shows amount in the toCryptoCurrency format, while
                                    // IN with any other swap type shows orderCost in that same
                                    // format.
                                    order.orderType == 9 && order.direction == OrderDirection.IN -> CoinFormatUtils.formatWithDisplayCode(
                                        if (order.swapOrderType == SwapOrderType.BUY) order.amount else order.orderCost,
                                        order.toCryptoCurrency.coinFormat,
                                        false
                                    )
                                    order.orderType == 9 && order.direction == OrderDirection.OUT -> CoinFormatUtils.formatWithDisplayCode(
                                        if (order.swapOrderType == SwapOrderType.BUY) order.orderCost else order.amount,
                                        order.fromCryptoCurrency.coinFormat,
                                        false
                                    )
                                    else -> CoinFormatUtils.formatWithDisplayCode(order.amount, order.cryptoCurrency.coinFormat, false)
                                }
                                // The sign is "+" only for IN. OUT and any other direction get
                                // "-", which is passed with the amount into the template string.
                                FiatTransaction(
                                    icon,
                                    title,
                                    time,
                                    UniText.ResourceParams(
                                        R.string.exchange_order_amount_template,
                                        persistentListOf(if (order.direction == OrderDirection.IN) "+" else "-", amount)
                                    )
                                )
                            }
                        )
                    }
                // copy replaces only the balance fields, guid and groups, so the code, name and
                // any stored throwable stay as they were.
                it.copy(formattedWalletBalance = FiatFormat.formatFiat(currencyCode, asset.balance), rawWalletBalance = asset.balance, assetGuid = asset.guid, transactionGroups = groups)
            }

        }
    }

    // Navigation events are the activity's; only the error reset reaches the state.
    override fun obtainEvent(event: FiatWalletDetailsEvent) {
        // Every other event is handled by the activity and ignored here.
        if (event is FiatWalletDetailsEvent.OnErrorChange) mutableState.update { it.copy(throwable = null) }
    }

    companion object {

        /**
         * The application must be present in the creation extras or the !! throws.
         * createSavedStateHandle also needs the extras that viewModels supplies from the activity.
         */
        val factory = viewModelFactory {
            addInitializer(
                FiatWalletDetailsViewModel::class
            ) {
                FiatWalletDetailsViewModel(
                    this.createSavedStateHandle(),
                    FeatureUtils.getFeatureChecked(this[APPLICATION_KEY]!!, CoinFeatureApi::class.java, CoinInnerApi::class.java).assetInteractor,
                    FiatWalletModelsConverter()
                )
            }
        }
    }
}
