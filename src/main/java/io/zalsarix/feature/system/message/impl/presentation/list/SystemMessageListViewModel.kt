/*
 * Loads the notice list one page at a time. bindEvent requests page currentPage; the MAP callback
 * turns the page into rows and sets totalPages; the SHOW callback appends the rows to messages and
 * advances currentPage. A failure goes to errorEvent and leaves currentPage as it is, so the next
 * bindEvent asks for the same page again.
 */
package io.zalsarix.feature.system.message.impl.presentation.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.NoticeRepository
import io.zalsarix.feature.system.message.impl.analytics.SystemMessageAnalyticsPlugin
import io.zalsarix.feature.system.message.impl.presentation.item.adapter
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.entity.models.parcelable.SystemMessage

/**
 * Pages through the user's notices: each bindEvent loads page currentPage and appends it to messages.
 */
class SystemMessageListViewModel internal constructor(
  private val repository: NoticeRepository,
  private val schedulers: RxSchedulersProvider,
  @JvmField val analyticsPlugin: SystemMessageAnalyticsPlugin
) : AppViewModel() {

  @JvmField var loading = false
  @JvmField var currentPage = 0
  /**
   * Filled in by MAP as totalCount rounded up to pages of 40. For example, 81 notices give (81 +
   * 39) / 40 = 3.
   */
  @JvmField var totalPages = 0

  /**
   * Every row shown so far, date headers included; it stays null until the first page arrives.
   */
  @JvmField val messages = MutableLiveData<List<RendererModel>>()
  val loadingEvent = MutableLiveData<Boolean>()
  val errorEvent = MutableLiveData<Throwable>()

  fun bindEvent() {
    loadingEvent.value = true
    // Both callbacks write into this view model. After observeOn, SHOW, the error handler and
    // doFinally run on the main scheduler, where LiveData values may be set.
    repository.getNotices(currentPage)
      .map(SystemMessageListCallback(this, SystemMessageListCallback.MAP)::invoke)
      .subscribeOn(schedulers.ioScheduler)
      .observeOn(schedulers.mainScheduler)
      .doFinally { loading = false; loadingEvent.value = false }
      .subscribe(SystemMessageListCallback(this, SystemMessageListCallback.SHOW)::invoke) { errorEvent.value = it }
      .also { addDisposable(it) }
  }

  fun onMessageClick(message: SystemMessage) {
    analyticsPlugin.track(message)
  }

  companion object {
    @JvmField
    val Factory: ViewModelProvider.Factory = viewModelFactory {
      initializer {
        SystemMessageListViewModel(adapter.getService(), adapter.getService(), adapter.getService())
      }
    }
    @JvmField
    val viewModelFactory: ViewModelProvider.Factory = Factory
  }
}
