/*
 * Keeps the state of the AML verification history screen in a SavedStateHandle and turns it into
 * recycler rows. On the first create it loads the verification cost, the verifiable coins and the
 * first history page together. Later page loads, filter changes and reloads go through fetchPage
 * and onPageLoaded, which append pages to the stored content and publish rebuilt items. Every
 * change writes a new AmlHistoryContent copy under KEY_CONTENT, and content reads that key back on
 * each access, so each step sees the writes made before it. The owning lifecycle drives reloads on
 * restart, and aml push notices can trigger them too.
 */
package io.zalsarix.feature.aml.impl.presentation.history

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.casheron.R
import android.text.format.DateFormat
import io.zalsarix.feature.aml.api.di.AmlFeatureApi
import io.zalsarix.feature.aml.impl.di.inner.AmlInnerApi
import io.zalsarix.feature.aml.impl.domain.AmlHistoryInteractor
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.push.api.di.PushFeatureApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.feature.aml.impl.models.AmlHistoryContent
import io.zalsarix.feature.aml.impl.models.AmlHistoryPage
import io.zalsarix.feature.aml.impl.models.AmlHistoryVerification
import io.zalsarix.feature.aml.impl.models.AmlVerificationCost
import io.zalsarix.feature.aml.impl.models.AmlVerificationStatus
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.AmlVerificationsListRendererView
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.GoToVerificationRendererView
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.HistoryVerificationRendererView
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.VerificationCostRendererView
import io.zalsarix.feature.aml.impl.presentation.history.support.AmlHistoryConverter
import io.zalsarix.feature.aml.impl.presentation.history.support.AmlHistoryRoute
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.feature.push.api.PayloadSubscriber
import io.zalsarix.feature.push.api.domain.PushInteractor
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.presentation.mvvm.SingleLiveEvent
import io.zalsarix.lib.common.presentation.view.models.FilterViewState
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.shared.SubGroupRendererView
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.core.notification.models.PushNotice
import io.zalsarix.lib.design.system.dialog.models.SingleCoin
import io.zalsarix.lib.design.system.utils.CoinImageUtils
import io.zalsarix.lib.entity.models.AmlVerifiableCrypto
import io.zalsarix.lib.format.DateFormatUtils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import java.util.Calendar
import kotlinx.coroutines.launch
import org.joda.time.Instant

class AmlHistoryViewModel(
    private val interactor: AmlHistoryInteractor,
    private val converter: AmlHistoryConverter,
    private val dispatchersProvider: DispatchersProvider,
    private val use24HourFormat: Boolean,
    private val pushInteractor: PushInteractor,
    private val schedulersProvider: RxSchedulersProvider,
    private val savedStateHandle: SavedStateHandle,
) : AppViewModel(), DefaultLifecycleObserver {

  companion object {

    private const val KEY_CONTENT = "KEY_CONTENT"

    /**
     * Builds the view model from the application's feature components. The application key must be
     * present in the creation extras, or the !! throws. The 24-hour flag is read once here, so
     * time texts keep that format for the whole life of the view model.
     */
    val FACTORY: ViewModelProvider.Factory =
            viewModelFactory {
              initializer {
                val context = this[APPLICATION_KEY]!!
                AmlHistoryViewModel(
                        FeatureUtils.getFeatureChecked(context, AmlFeatureApi::class.java, AmlInnerApi::class.java).amlHistoryInteractor,
                        AmlHistoryConverter(),
                        FeatureUtils.getFeature(context, CoroutinesApi::class.java).dispatchersProvider,
                        DateFormat.is24HourFormat(context),
                        FeatureUtils.getFeature(context, PushFeatureApi::class.java).getPushInteractor(),
                        FeatureUtils.getFeature(context, ReactiveApi::class.java).rxSchedulersProvider,
                        createSavedStateHandle(),
                )
              }
            }
  }

  /**
   * Flag indicates if a page is loading
   */
  var isPageLoading: Boolean = false
  /**
   * Indicates if loading state
   */
  @JvmField val loadingState = MutableLiveData<Boolean>()

  /**
   * Handle thrown error
   */
  val errorEvent = SingleLiveEvent<Throwable>()

  /**
   * Adapter items
   */
  val itemsLiveData = MutableLiveData<List<RendererModel>>()

  /**
   * Screen route
   */
 @JvmField internal val routeEvent = SingleLiveEvent<AmlHistoryRoute>()

  /**
   * Message dialog
   */
  @JvmField val messageEvent = SingleLiveEvent<Int>()

  /**
   * Coins to choose
   */
  @JvmField val coinsEvent = SingleLiveEvent<List<SingleCoin>>()

  /**
   * Disposable collection
   */
  private val disposables2 = CompositeDisposable()

  /**
   * Push notification subscriber
   */
  private val payloadSubscriber =
          PayloadSubscriber.create("AmlHistoryViewModelPayloadSubscriber") {
            // Only aml notices cause a reload. The reload is launched on the main dispatcher
            // because fetchPage sets LiveData values directly, and LiveData accepts setValue only
            // on the main thread.
            if (PushNotice.isTargetNotice("aml", it)) {

              viewModelScope.launch(dispatchersProvider.mainDispatcher) {
                reload()
              }
            }
            return@create false
          }

  /**
   * Nothing is cached: each read fetches the stored content, and an empty AmlHistoryContent is
   * used when none has been stored.
   */
  val content: AmlHistoryContent
    get() =
            savedStateHandle.get<AmlHistoryContent>(KEY_CONTENT)
                    ?: AmlHistoryContent()
  /**
   * Lets onStart skip the first start, because onCreate already loads the data.
   */
  private var isFirstStart: Boolean = true

  /**
   * Returns three rows in this order: the go-to-verification row, the cost row and the
   * verification list row. Until a page has loaded, the list row's inner models are null.
   */
  fun buildItems(): ArrayList<RendererModel> {
    val mappedModels = ArrayList<RendererModel>()
    mappedModels.add(GoToVerificationRendererView.Model())
    val verificationBaseCost = content.verificationBaseCost
    // When no base cost has been loaded, the cost row gets null text.
    val cost = if (verificationBaseCost != null) {
      CoinFormatUtils.formatWithDisplayCode(
              verificationBaseCost.amount,
              verificationBaseCost.cryptoCurrency.coinFormat,
              true,
      )
    } else null
    val costModel = VerificationCostRendererView.Model(
            cost,
    )
    mappedModels.add(costModel)

    val verificationList = content.verificationsList

    val convertedVerifications = if (verificationList != null) {
      val aggregated = ArrayList<RendererModel>()
      val calendar = Calendar.getInstance()
      var lastConvertedVerificationDay: Int? = null

      // Verifications are sorted newest first, and a date header is inserted whenever the day of
      // year differs from the previous item. For example, items on days 120, 120 and 119 give:
      // header, row, row, header, row.
      verificationList
              .sortedByDescending { it.verificationTime }
              .forEach { amlWrapper: AmlHistoryVerification ->

                val dateTime = Instant.parse(amlWrapper.verificationTime).toDateTime()

                // One Calendar instance is reused and reset for each item.
                calendar.timeInMillis = dateTime.millis

                val currentVerificationDay = calendar.get(Calendar.DAY_OF_YEAR)

                if (lastConvertedVerificationDay == null || lastConvertedVerificationDay != currentVerificationDay) {
                  lastConvertedVerificationDay = currentVerificationDay
                  val subgroupModel = SubGroupRendererView.Model(
                          text = UniText.Value(DateFormatUtils.formatLongDate(dateTime.millis)))
                  aggregated.add(subgroupModel)
                }

                // IN_PROGRESS maps to the pending icon and text. VERIFIED and RELEASED both map to
                // the approved icon and verified text and count as completed. ERROR maps to the
                // remove icon and error text.
                val model = amlWrapper.run {
                  HistoryVerificationRendererView
                          .Model(
                                  verificationId = id,
                                  drawableResId = when (verificationStatus) {
                                    AmlVerificationStatus.IN_PROGRESS -> R.drawable.ic_history_pending_28
                                    AmlVerificationStatus.VERIFIED,
                                    AmlVerificationStatus.RELEASED -> R.drawable.ic_approved_28
                                    AmlVerificationStatus.ERROR -> R.drawable.ic_remove_28
                                  },
                                  verificationStatus = UniText.Resource(
                                          when (verificationStatus) {
                                            AmlVerificationStatus.IN_PROGRESS -> R.string.aml_in_progress_status
                                            AmlVerificationStatus.VERIFIED,
                                            AmlVerificationStatus.RELEASED -> R.string.aml_verified_status
                                            AmlVerificationStatus.ERROR -> R.string.aml_error_status
                                          }
                                  ),
                                  timeText = DateFormatUtils.formatTime(dateTime.millis, use24HourFormat),
                                  cryptoCode = cryptoCurrencyCode,
                                  isVerificationCompleted = verificationStatus == AmlVerificationStatus.VERIFIED ||
                                          verificationStatus == AmlVerificationStatus.RELEASED,
                          )
                }
                aggregated.add(model)

              }
      aggregated

    } else null


    // The label shows the selected coin's name when a filter is set, and the all-currencies text
    // otherwise. isActive follows the same choice.
    val filterViewState = FilterViewState(
            texts = content.filterSingleCoin?.name?.let {
              UniText.Value(it)
            } ?: UniText.Resource(R.string.aml_history_all_currencies),
            isActive = content.filterSingleCoin != null
    )
    val verificationListModel = AmlVerificationsListRendererView
            .Model(
                    innerModels = convertedVerifications,
                    filterViewState = filterViewState,
            )
    mappedModels.add(verificationListModel)
    return mappedModels
  }

  /**
   * Load page items
   */
  fun fetchPage() {
    // Requests the page at content.currentPage, filtered by the coin's code, or across all coins
    // when no filter is set. The work runs on the io scheduler and the result arrives on the main
    // scheduler. doFinally clears the loading flags after success, error or disposal. Errors go to
    // errorEvent and leave content unchanged.
    interactor
            .loadHistoryPage(page = content.currentPage,
            content.filterSingleCoin?.code)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.mainScheduler)
            .doOnSubscribe {
              loadingState.value = true
            }
            .doFinally {
              isPageLoading = false
              loadingState.value = false
            }
            .subscribe({
              onPageLoaded(it)
            }, {
              errorEvent.value = it
            })
            .let { addDisposable(it) }
  }

  /**
   * Filter only selected currency items
   */
  fun filterByCoin(singleCoin: SingleCoin?) {
    // Picking the coin that is already selected does nothing. Otherwise the new filter is stored
    // first, so the following reload, which keeps the filter while clearing the pages, fetches
    // page 0 for the new coin.
    if (content.filterSingleCoin != singleCoin) {
      val shownValue = content.copy(filterSingleCoin = singleCoin)
      savedStateHandle[KEY_CONTENT] = shownValue
      buildItems()
      reload()
    }
  }

  /**
   * The coin picker's result: the coin of that code from the loaded list; an unknown or null code shows all.
   */
  fun onCoinFilterResult(cryptoCode: String?) = filterByCoin(content.singleCoinList?.firstOrNull { it.code == cryptoCode })

  /**
   * Apply page result
   */
  private fun onPageLoaded(page: AmlHistoryPage) {
    // totalPages is stored before content is read again, so the content read below already holds
    // the new total.
    savedStateHandle[KEY_CONTENT] =
            content.copy(
                    totalPages = page.totalPages
            )

    // New page items are appended after the items already loaded. After a reload the stored list
    // is null, so the first page becomes the whole list.
    val verificationsList = page.verificationsList.run {
      val shownValue = content.verificationsList
              ?: listOf()
      return@run shownValue + this
    }
    // currentPage advances only while content reports more pages, so the next fetchPage asks for
    // the following page. For example, currentPage 0 with pages left becomes 1, while on the last
    // page it stays the same.
    val currentPage = if (content.isNotLastPage) {
      content.currentPage + 1
    } else {
      content.currentPage
    }
    val newValue = content
            .copy(
                    currentPage = currentPage,
                    verificationsList = verificationsList
            )
    savedStateHandle[KEY_CONTENT] = newValue
    // update data
    itemsLiveData.value = buildItems()
    isPageLoading = false
  }

  /**
   *  Update loaded data
   */
  fun reload() {
    // Clears paging and the loaded items but keeps the cost, the coin list and the filter, then
    // fetches again from page 0.
    val p = content.copy(
            currentPage = 0,
            totalPages = 0,
            verificationsList = null,
    )
    savedStateHandle[KEY_CONTENT] = p
    fetchPage()
  }

  override fun onCleared() {
    super.onCleared()
    disposables2.clear()
  }

  override fun onCreate(owner: LifecycleOwner) {
    // No stored content means a fresh start. In that case zip fetches the cost, the coins and the
    // first page in parallel on the io scheduler and builds the screen only when all three
    // succeed; any failure goes to errorEvent. When content is already stored, only the history is
    // reloaded.
    if (savedStateHandle.get<AmlHistoryContent>(KEY_CONTENT) == null) {
      Single
              .zip(
                      interactor.getVerificationCost().subscribeOn(schedulersProvider.ioScheduler),
                      interactor.getVerifiableCryptos().subscribeOn(schedulersProvider.ioScheduler),
                      interactor.loadHistoryPage(
                              page = content.currentPage,
                              content.filterSingleCoin?.code
                      ).subscribeOn(schedulersProvider.ioScheduler),
                      Function3<AmlVerificationCost, List<AmlVerifiableCrypto>, AmlHistoryPage, Triple<AmlVerificationCost, List<AmlVerifiableCrypto>, AmlHistoryPage>> { cost, coins, first ->
                        return@Function3 Triple(cost, coins, first)
                      }
              )
              .observeOn(schedulersProvider.mainScheduler)
              .doOnSubscribe {
                loadingState.value = true
              }
              .doFinally {
                isPageLoading = false
                loadingState.value = false
              }
              .subscribe({
                val r = it
                        .let {
                          val p = content
                                  .copy(
                                          verificationBaseCost = it.first.baseCurrencyCost,
                                          singleCoinList = it.second.map {
                                            SingleCoin(
                                                    code = it.code,
                                                    name = it.name,
                                                    iconUrl = CoinImageUtils
                                                            .buildImageUrl(it.code, "%s/static/img/thumb?file=%s.png&w=%d"))
                                          })
                          // Cost and coins are stored before onPageLoaded runs, and onPageLoaded
                          // copies the current content, so both are kept.
                          savedStateHandle[KEY_CONTENT] = p
                          return@let it.third
                        }
                onPageLoaded(r)
              }, {
                errorEvent.value = (it)
              })
              .let { addDisposable(it) }

      return
    }
    reload()
  }

  /**
   * The push subscriber is added in onPause and removed in onResume, so aml notices reload the
   * list only between those two calls.
   */
  override fun onPause(owner: LifecycleOwner) {
    pushInteractor.subscribe(payloadSubscriber)
  }

  override fun onResume(owner: LifecycleOwner) {
    pushInteractor.unsubscribe(payloadSubscriber)
  }

  /**
   * Every start after the first reloads the history from page 0.
   */
  override fun onStart(owner: LifecycleOwner) {
    if (isFirstStart) {
      isFirstStart = false
      return
    }
    reload()
  }

  override fun onStop(owner: LifecycleOwner) {
    disposables2.clear()
  }

}
