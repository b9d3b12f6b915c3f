/*
 * Drives the new-password step: it checks each typed password, starts a background password change
 * through the repository and waits for its result. The screen model lives in the saved-state
 * handle, so a pending change survives recreation. Saving stores the returned work UUID and sets
 * inProgress. The observer then clears both, records any failure description and, on success,
 * emits the login on eventFlow. On creation, a UUID already in saved state restarts that
 * observation.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.password

import androidx.lifecycle.createSavedStateHandle
import io.zalsarix.feature.more.impl.presentation.moreComponent
import io.zalsarix.feature.more.impl.presentation.moreInnerApi
import io.zalsarix.feature.token.api.di.TokenApi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.ViewModelProvider
import io.zalsarix.feature.more.impl.domain.change.password.ChangePasswordRepository
import io.zalsarix.feature.more.impl.models.ChangePasswordFlow
import io.zalsarix.feature.more.impl.models.WorkerResult
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.entity.models.PasswordValidation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

class PasswordStepViewModel(
    handle: SavedStateHandle,
    private val repository: ChangePasswordRepository,
    private val tokenStorage: TokenStorage
) :
    AppViewModel(), EventHandler<PasswordStepEvent> {

    /**
     * The model is stored in the handle under KEY_MODEL, and the login from token storage is used
     * only when no saved model exists yet.
     */
    private val modelState = handle.getMutableStateFlow(
        key = KEY_MODEL,
        initialValue = ChangePasswordFlow.PasswordModel(
            login = tokenStorage.getLogin2(),
        )
    )
    /**
     * Only one observation runs at a time, because observeWorkResult cancels the previous job
     * before it launches another.
     */
    private var observationJob: Job? = null

    /**
     * The handle must hold a resetToken argument, or construction throws NullPointerException.
     */
    val resetToken: String = handle.get<String>(KEY_RESET_TOKEN)!!

    val state = modelState.asStateFlow()

    // Events
    private val events = MutableSharedFlow<String>()
    /**
     * Emits the login once per successful change; with no replay, a value emitted while nothing
     * collects is dropped.
     */
    val eventFlow: Flow<String> = events.asSharedFlow()

    init {
        Timber.tag(LOG_TAG_WORK_MANAGER).i("PasswordStepViewModel init >>>")
        Timber.tag(LOG_TAG_WORK_MANAGER).i("_state=${modelState.value}")
        // A UUID here means a save was still pending when the previous instance ended, so waiting
        // for it resumes.
        val id = modelState.value.workUUID
        if (id != null) {
            Timber.tag(LOG_TAG_WORK_MANAGER).i("PasswordStepViewModel init will start observeWorkResult")
            observeWorkResult(id)
        } else {
            Timber.tag(LOG_TAG_WORK_MANAGER).i("PasswordStepViewModel init wont start observeWorkResult")
        }
        Timber.tag(LOG_TAG_WORK_MANAGER).i("<<<PasswordStepViewModel init")
    }

    /**
     * Waits for the password change work to finish and publishes its result.
     */
    private fun observeWorkResult(uuid: UUID) {
        observationJob?.cancel()
        observationJob = viewModelScope.launch {
            // Suspends until the repository reports how the work with this UUID ended.
            val result = repository.confirmPasswordChange(uuid)
            Timber.tag(LOG_TAG_WORK_MANAGER).i("WorkManager: operation result $result")
            // Progress and the stored UUID are cleared for every result, so a later recreation
            // does not resume finished work; only a Failed result leaves an error description.
            modelState.update {
                it.copy(
                    errorDescription = if (result is WorkerResult.Failed) result.errorDescription else null,
                    inProgress = false,
                    workUUID = null
                )
            }
            // Login is read after the update, and only a Success result sends it to the screen.
            if (result is WorkerResult.Success) {
                events.emit(modelState.value.login)
            }
        }
    }

    override fun obtainEvent(event: PasswordStepEvent) {
        when (event) {
            is PasswordStepEvent.OnErrorChange ->
                modelState.update {
                    it.copy(errorDescription = null)
                }

            is PasswordStepEvent.OnPasswordChange -> {
                // Every keystroke re-runs all checks, and saving is enabled only when the whole
                // input is valid.
                val v = PasswordValidation.create(event.input)
                modelState.update {
                    it.copy(
                        password = event.input,
                        upperCaseChar = v.upperCaseChar,
                        lowerCaseChar = v.lowerCaseChar,
                        anyDigit = v.anyDigit,
                        minimumLength = v.minimumLength,
                        isSaveButtonEnabled = v.isValid
                    )
                }
            }

            is PasswordStepEvent.OnSaveClick -> {
                viewModelScope.launch {
                    // Sends the password currently in state, not one carried by the event,
                    // together with the reset token.
                    val uuid = repository.createPasswordChange(state.value.password, resetToken)
                    // The UUID is saved before observing begins, so if the process dies here the
                    // init block picks the work up again.
                    modelState.update { it.copy(workUUID = uuid, inProgress = true) }
                    observeWorkResult(uuid!!)
                }
            }

            // Back only asks the repository to drop its pending change; any running observation
            // stops in onCleared.
            PasswordStepEvent.OnBackPressed -> repository.clearPending()
        }
    }

    override fun onCleared() {
        Timber.tag(LOG_TAG_WORK_MANAGER).i("PasswordStepViewModel.onCleared will cancel Observation job")
        // Stops waiting when the view model is cleared; the saved model keeps the UUID only if no
        // result arrived.
        observationJob?.cancel()
        super.onCleared()
    }

    companion object {
        private const val KEY_MODEL = "KEY_MODEL"
        private const val KEY_RESET_TOKEN = "resetToken"
        private const val LOG_TAG_WORK_MANAGER = "sys_change_pwd"
        /**
         * Builds the view model from its owner's saved-state handle, the change-password
         * repository and the token storage taken from the feature components.
         */
        val viewModelFactory: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().run {
            addInitializer(PasswordStepViewModel::class) {
                PasswordStepViewModel(
                    createSavedStateHandle(), moreInnerApi().getChangePasswordRepository(),
                    moreComponent().getFeature(TokenApi::class.java).getTokenStorage(),
                )
            }
            build()
        }
    }
}
