/*
 * Holds the detail state of one system message. Once the screen is created, it marks a NEW message
 * read through the repository and puts any failure into the state.
 */
package io.zalsarix.feature.system.message.impl.presentation.item

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.reactive.api.utils.RxUtils
import io.zalsarix.feature.remote.service.api.domain.NoticeRepository
import io.zalsarix.feature.system.message.impl.models.NoticeModel
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.entity.models.parcelable.SystemMessage

import java.text.SimpleDateFormat
import java.util.Locale

internal class NoticeViewModel(
    private val repository: NoticeRepository,
    private val schedulers: RxSchedulersProvider,
    savedStateHandle: SavedStateHandle
) : AppViewModel(), DefaultLifecycleObserver {

    /**
     * Comes from the SYSTEM_MESSAGE intent extra. If the extra is absent, the !! throws when the
     * view model is built.
     */
    private val systemMessage: SystemMessage = savedStateHandle["SYSTEM_MESSAGE"]!!

    /**
     * A date of 14:30 on 5 March renders as "05 March, 14:30" in an English default locale, and no
     * year is shown.
     */
    val state = mutableStateOf(
        NoticeModel(
            date = SimpleDateFormat("dd MMMM, HH:mm", Locale.getDefault())
                .format(systemMessage.date),
            categoryName = systemMessage.category?.title,
            subject = systemMessage.subject,
            message = systemMessage.message
        )
    )

    override fun onCreate(owner: LifecycleOwner) {
        // Only status NEW triggers the call. Success runs RxUtils.onCompleteAction, and an error
        // is copied into state as throwable while the other fields keep their values.
        systemMessage.takeIf { it.status == "NEW" }?.let { notice ->
            repository.markNoticeRead(notice.guid)
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainScheduler)
                .subscribe(RxUtils.onCompleteAction) { error ->
                    state.value = state.value.copy(throwable = error)
                }
                .also { addDisposable(it) }
        }
    }

    companion object {
        /**
         * Both services come from adapter.getService(), each resolved by the parameter type it
         * fills.
         */
        val factory = viewModelFactory {
            initializer {
                NoticeViewModel(
                    repository = adapter.getService(),
                    schedulers = adapter.getService(),
                    savedStateHandle = createSavedStateHandle()
                )
            }
        }
    }
}
