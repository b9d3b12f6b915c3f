/*
 * Backs the asset history screen by paging through filtered order history from the broker
 * repository and publishing it as renderer models through LiveData. Each filter setter maps an
 * integer choice to an enum, copies it into historyFilter, updates that filter's chip state and
 * calls resetOrders. resetOrders clears the collected orders and requests page 0 again.
 * updateOrderList appends each loaded page to orders and converts the whole list again, while
 * currentPage, totalPages and isNextPageLoading hold public paging state. The first load starts
 * from init.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import android.text.format.DateFormat
import androidx.lifecycle.ViewModelProvider
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.AssetFilterConverter
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.AssetHistoryRoute
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.OpenFilterCustomPeriodDialog
import io.zalsarix.feature.coin.impl.presentation.asset.support.AssetContentConverter
import io.zalsarix.feature.currency.api.domain.CurrencyInteractor
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import io.zalsarix.lib.common.presentation.view.models.FilterViewState
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.entity.models.AssetHistoryFilter
import io.zalsarix.lib.entity.models.DateRange
import io.zalsarix.lib.entity.models.OrderDirectionFilter
import io.zalsarix.lib.entity.models.OrderGroupFilter
import io.zalsarix.lib.entity.models.OrderPeriodFilter
import io.zalsarix.lib.entity.models.OrderStatusFilter
import java.util.Calendar
import java.util.TimeZone

/**
 * hasActiveProfile is only passed on to convertHistory; the factory fills it from the device's
 * 24-hour clock setting.
 */
internal class AssetHistoryViewModel(
    savedStateHandle: SavedStateHandle,
    private val schedulersProvider: RxSchedulersProvider,
    private val brokerRepository: BrokerRepository,
    private val currencyInteractor: CurrencyInteractor,
    private val assetContentConverter: AssetContentConverter,
    val assetFilterConverter: AssetFilterConverter,
    private val hasActiveProfile: Boolean
) : AppViewModel() {

    companion object {
        val Factory = viewModelFactory {
            initializer {
                // The application taken from the creation extras must implement FeatureContainer,
                // or the !! or the cast throws. Each repository and interactor comes from its
                // feature API, while both converters are created new for every ViewModel.
                val app = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!; val features = app as FeatureContainer
                AssetHistoryViewModel(
                    savedStateHandle = createSavedStateHandle(),
                    schedulersProvider = features.getFeature(ReactiveApi::class.java).rxSchedulersProvider,
                    brokerRepository = features.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository,
                    currencyInteractor = features.getFeature(CurrencyFeatureApi::class.java).interactor,
                    assetContentConverter = AssetContentConverter(),
                    assetFilterConverter = AssetFilterConverter(),
                    hasActiveProfile = DateFormat.is24HourFormat(app)
                )
            }
        }
    }

    /**
     * currentPage is the page number sent with the next request. After each successful load it
     * moves one ahead while currentPage + 1 <= totalPages. With totalPages 3 it goes 0→1→2→3 and
     * then stays at 3; with totalPages 0 it stays at 0.
     */
    var currentPage = 0
    var totalPages = 0
    /**
     * Only the success branch of updateOrderList touches this, setting it back to false.
     */
    var isNextPageLoading = false

    /**
     * The asset guid extra; without it (the dashboard's whole history) the orders of every wallet
     * are listed.
     */
    private val assetGuid: String = savedStateHandle.get<String>("EXTRA_ASSET_GUID") ?: ""

    /**
     * Holds every page loaded since the last resetOrders; each response is appended here rather
     * than replacing the list.
     */
    val orders = ArrayList<HistoryOrder>()

    /**
     * Every setter replaces it with a copy, so the fields set by the other setters are kept.
     */
    var historyFilter = AssetHistoryFilter()

    val historyItems = MutableLiveData<List<RendererModel>>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val isLoading = MutableLiveData<Boolean>()
    val routeEvent = SingleLiveEvent<AssetHistoryRoute>()
    val groupFilterState = MutableLiveData<FilterViewState>()
    val directionFilterState = MutableLiveData<FilterViewState>()
    val statusFilterState = MutableLiveData<FilterViewState>()
    val periodFilterState = MutableLiveData<FilterViewState>()
    /**
     * Starts from the saved-state extra and stays null when that extra is absent.
     */
    val cryptoName = MutableLiveData<String?>(
        savedStateHandle.get<String?>("EXTRA_CRYPTO_NAME")
    )

    /**
     * Starts the first page load as soon as the ViewModel is created.
     */
    init {
        resetOrders()
    }

    /**
     * The counters and the list are cleared before the fetch so the response lands on page 0;
     * historyItems keeps its old value until that response arrives.
     */
    fun resetOrders() {
        currentPage = 0
        totalPages = 0
        orders.clear()
        updateOrderList()
    }

    fun setDirectionFilter(filterValue: Int?) {
        // A value that matches no entry, or null, gives null, which removes the direction from the
        // filter and shows the inactive default label. The when has no else branch, so a new enum
        // entry stops this from compiling until it gets a branch.
        val directionValue = OrderDirectionFilter.entries.lastOrNull { it.value == filterValue }
        historyFilter = historyFilter.copy(direction = directionValue)
        directionFilterState.value = when (directionValue) {
            null -> FilterViewState(texts = UniText.Resource(R.string.asset_history_filter_direction), isActive = false)
            OrderDirectionFilter.IN -> FilterViewState(texts = UniText.Resource(R.string.asset_history_filter_in))
            OrderDirectionFilter.OUT -> FilterViewState(texts = UniText.Resource(R.string.asset_history_filter_out))
        }
        resetOrders()
    }

    fun setGroupFilter(filterValue: Int?) {
        // As with direction, an unknown or null value clears the group, and the exhaustive when
        // needs a branch for every entry.
        val groupValue = OrderGroupFilter.entries.lastOrNull { it.value == filterValue }
        historyFilter = historyFilter.copy(group = groupValue)
        groupFilterState.value = when (groupValue) {
            null -> FilterViewState(texts = UniText.Resource(R.string.asset_history_filter_group), isActive = false)
            OrderGroupFilter.EXCHANGE -> FilterViewState(texts = UniText.Resource(R.string.asset_history_filter_exchange))
            OrderGroupFilter.REFERRAL -> FilterViewState(texts = UniText.Resource(R.string.asset_history_filter_referal))
            OrderGroupFilter.WALLETS -> FilterViewState(texts = UniText.Resource(R.string.asset_history_filter_wallets))
        }
        resetOrders()
    }

    fun setPeriodFilter(filterValue: Int?) {
        val periodValue = OrderPeriodFilter.entries.lastOrNull { it.value == filterValue }
        // The custom period returns before changing historyFilter or reloading; it only posts the
        // dialog request, seeded with the current date range.
        if (periodValue == OrderPeriodFilter.CUSTOM_PERIOD) {
            routeEvent.postValue(OpenFilterCustomPeriodDialog(historyFilter.dateRange))
            return
        }
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // This is read before any add, so it stays the end of the range. TODAY means the last 24
        // hours, not the calendar day: at 15:00 UTC the range starts at 15:00 UTC the day before.
        // WEEK goes back seven days and MONTH one calendar month.
        val today = calendar.timeInMillis
        val rangeDate = when (periodValue) {
            OrderPeriodFilter.TODAY -> {
                calendar.add(Calendar.DAY_OF_WEEK, -1)
                DateRange(calendar.timeInMillis, today)
            }
            OrderPeriodFilter.WEEK -> {
                calendar.add(Calendar.DAY_OF_WEEK, -7)
                DateRange(calendar.timeInMillis, today)
            }
            OrderPeriodFilter.MONTH -> {
                calendar.add(Calendar.MONTH, -1)
                DateRange(calendar.timeInMillis, today)
            }
            else -> null
        }

        // Any other period, including null, stores a null range, so the filter then carries no
        // dates.
        historyFilter = historyFilter.copy(
            period = periodValue,
            dateRange = rangeDate
        )

        // Both strings stay null when there is no range, and createPeriodFilterState receives them
        // as null.
        val startDate = rangeDate?.let { assetFilterConverter.formatDate(it.start) }
        val endDate = rangeDate?.let { assetFilterConverter.formatDate(it.end) }

        periodFilterState.value = AssetFilterConverter.createPeriodFilterState(periodValue, startDate, endDate)
        resetOrders()
    }

    fun setStatusFilter(filterValue: Int?) {
        // An unknown or null value clears the status and shows the inactive default label.
        val statusFilter = OrderStatusFilter.entries.lastOrNull { it.value == filterValue }
        historyFilter = historyFilter.copy(status = statusFilter)
        statusFilterState.value = when (statusFilter) {
            null -> FilterViewState(texts = UniText.Resource(R.string.asset_history_filter_status), isActive = false)
            OrderStatusFilter.COMPLETED -> FilterViewState(texts = UniText.Resource(R.string.asset_history_filter_completed))
            OrderStatusFilter.PENDING -> FilterViewState(texts = UniText.Resource(R.string.asset_history_filter_pending))
            OrderStatusFilter.REJECTED -> FilterViewState(texts = UniText.Resource(R.string.asset_history_filter_rejected))
        }
        resetOrders()
    }

    fun updateOrderList() {
        // The request uses the asset guid, the currency value at this moment, the current page and
        // the filter, so a later change to any of them only affects later requests.
        addDisposable(
            brokerRepository.fetchFilteredHistory(
                assetGuid,
                currencyInteractor.currencyState.value,
                currentPage,
                historyFilter
            ).subscribeOn(schedulersProvider.ioScheduler).doOnSubscribe {
                // doOnSubscribe runs on the subscribing thread, not on the io scheduler, so this
                // setValue requires updateOrderList to be called from the main thread.
                isLoading.value = true
            }.doFinally {
                // Runs after success or error, on a background thread, which is why postValue is
                // used here.
                isLoading.postValue(false)
            }.subscribe({
                // There is no observeOn, so this callback and its changes to totalPages,
                // currentPage and orders run on the io scheduler, and results leave through
                // postValue.
                totalPages = it.totalPages
                // Advance to the next page only while more pages remain
                if (currentPage + 1 <= totalPages) {
                    currentPage++
                }
                orders.addAll(it.orderList)
                // The whole collected list is converted on every page, not just the new orders.
                historyItems.postValue(AssetContentConverter.convertHistory(orders, hasActiveProfile))
                isNextPageLoading = false
            }, {
                // An error only posts a one-shot event; the page counters, orders and
                // isNextPageLoading stay as they were.
                errorEvent.postValue(it)
            })
        )
    }
}
