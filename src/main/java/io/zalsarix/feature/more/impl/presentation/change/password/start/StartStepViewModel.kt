/*
 * Runs the start step of a password change. On continue it asks the repository to start a change
 * for the stored login, records the returned work id in saved state, and suspends on
 * `repository.resendPasswordCode` until that work reports a result. A success emits a navigation
 * event to the code step, and a failure puts the error description into state. Because the model
 * lives in the SavedStateHandle, a work id still recorded after recreation is picked up again in
 * `init`. `observeJob` keeps at most one observing coroutine, replacing any earlier one and
 * cancelling it in `onCleared`.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.start

import androidx.lifecycle.createSavedStateHandle
import io.zalsarix.feature.more.impl.presentation.moreComponent
import io.zalsarix.feature.more.impl.presentation.moreInnerApi
import io.zalsarix.feature.token.api.di.TokenApi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.more.impl.domain.change.password.ChangePasswordRepository
import io.zalsarix.feature.more.impl.models.ChangePasswordFlow
import io.zalsarix.feature.more.impl.models.ChangePasswordNavGraph
import io.zalsarix.feature.more.impl.models.WorkerResult
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import timber.log.Timber

internal class StartStepViewModel(
    handle: SavedStateHandle,
    private val repository: ChangePasswordRepository,
    private val preferences: PreferencesContainer,
    private val tokenStorage: TokenStorage
) : AppViewModel(), EventHandler<StartStepEvent> {

    /**
     * Kept in SavedStateHandle under "KEY_MODEL", so workUUID survives process death and init can
     * resume observing. The login is shown as it is stored.
     */
    val modelState = handle.getMutableStateFlow(
        "KEY_MODEL",
        ChangePasswordFlow.StartModel(
            phone = tokenStorage.getLogin2(),
            inProgress = false
        )
    )
    /**
     * Read-only view of the saved model. The UI collects it, and only this class writes it through
     * `modelState`.
     */
    val state = modelState.asStateFlow()

    /**
     * With no replay and no buffer, an emit while nothing collects is dropped. So the UI must be
     * collecting `eventFlow` when the result arrives, or the navigation is lost.
     */
    private val events = MutableSharedFlow<ChangePasswordNavGraph.Code>()
    val eventFlow: Flow<ChangePasswordNavGraph.Code> = events.asSharedFlow()

    /**
     * Only the latest observer is kept, so two coroutines never race to write the final result
     * into the model.
     */
    private var observeJob: Job? = null

    init {
        Timber.tag("sys_change_pwd")
            .i("StartStepViewModel init >>>")
        Timber.tag("sys_change_pwd")
            .i("_state=${modelState.value}")
        Timber.tag("sys_change_pwd")
            .i("<<<StartStepViewModel init")

        // A non-null `workUUID` here means the model came back from saved state while work was
        // still pending. Observation resumes on that id instead of starting a new change.
        modelState.value.workUUID?.let {
            Timber.tag("sys_change_pwd")
                .i("StartStepViewModel init will start observeWorkResult")
            observeJob?.cancel()
            observeJob = viewModelScope.launch {
                observeWorkResult(it)
            }
        } ?: run {
            Timber.tag("sys_change_pwd")
                .i("StartStepViewModel init wont start observeWorkResult")
        }

    }

    override fun obtainEvent(event: StartStepEvent) {
        when (event) {
            // The change is started with the login read at click time, not with the `phone` shown
            // in the model.
            StartStepEvent.OnContinueClick -> viewModelScope.launch {
                val workId =
                    repository.startChange(
                        tokenStorage.getLogin2()
                    )
                // The id is written into saved state before observing starts, so a process death
                // during the wait still lets `init` resume on it.
                modelState.update {
                    it.copy(
                        inProgress = true,
                        workUUID = workId
                    )
                }
                // Cancels any earlier observer so that only the observer for this newest work id
                // can write the final result.
                observeJob?.cancel()
                observeJob = viewModelScope.launch {
                    observeWorkResult(workId!!)
                }
            }

            is StartStepEvent.OnErrorChange -> modelState.update {
                it.copy(
                    errorDescription = null
                )

            }

            // Cancellation goes to the repository only when a work id is recorded, and the model
            // is not changed here.
            StartStepEvent.OnBackPressed -> {
                modelState.value.workUUID?.let {
                    Timber.tag("sys_change_pwd")
                        .i("CALL StartStepEvent.OnBackPressed will call cancelUniqueWork")

                    repository.cancelPasswordChange()
                } ?: run {
                    Timber.tag("sys_change_pwd")
                        .i("CALL StartStepEvent.OnBackPressed work not found")
                }
            }
        }
    }

    /**
     * Suspends until the repository yields the result for `workId`. Any result clears `inProgress`
     * and `workUUID`, so a later recreation will not resume observing. Only a `Failed` result
     * leaves an error description, and every other result clears it.
     */
    private suspend fun observeWorkResult(workId: UUID) {

        val res = repository.resendPasswordCode(workId)


        Timber.tag("sys_change_pwd")
            .i("WorkManager: operation result $res")

        modelState.updateAndGet {
            it.copy(
                errorDescription = if (res is WorkerResult.Failed) {
                    res.errorDescription
                } else null,
                inProgress = false,
                workUUID = null
            )
        }

        // Navigation happens only on `Success`, after the state is already reset. For example, a
        // `Failed` result shows its error and stays on this step.
        if (res is WorkerResult.Success) {
            events.emit(ChangePasswordNavGraph.Code)
        }
    }

    override fun onCleared() {
        Timber.tag("sys_change_pwd")
            .i("StartStepViewModel.onCleared will cancel Observation job")
        observeJob?.cancel()

        super.onCleared()
    }

    companion object {
        /**
         * The SavedStateHandle comes from the creation extras, and the other dependencies come
         * from the feature's component accessors.
         */
        val factory = InitializerViewModelFactoryBuilder().apply {
            addInitializer(StartStepViewModel::class) {
                StartStepViewModel(
                    createSavedStateHandle(), moreInnerApi().getChangePasswordRepository(),
                    moreComponent().getFeature(PreferencesApi::class.java).getPreferencesContainer(),
                    moreComponent().getFeature(TokenApi::class.java).getTokenStorage(),
                )
            }
        }.build()
    }
}
