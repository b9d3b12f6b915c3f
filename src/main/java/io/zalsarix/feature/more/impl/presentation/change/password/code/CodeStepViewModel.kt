/*
 * Drives the code-entry step of a password change: it keeps a CodeModel in a StateFlow backed by
 * SavedStateHandle, runs a resend countdown, and turns repository work results into model updates
 * and navigation events. The constructor rebuilds the countdown from a saved start time and, for
 * each worker UUID still stored in SavedStateHandle, resumes waiting on that work. obtainEvent
 * starts new work through the repository, stores its UUID under KEY_REQUEST_WORK_UUID or
 * KEY_CONFIRM_WORK_UUID, and launches a job that awaits the result, clears the key and updates the
 * model. A confirmed code emits ChangePasswordNavGraph.Password with the reset token on eventFlow,
 * and onCleared cancels the jobs and detaches the timer callbacks.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.code

import androidx.lifecycle.createSavedStateHandle
import io.zalsarix.feature.more.impl.presentation.moreComponent
import io.zalsarix.feature.more.impl.presentation.moreInnerApi
import io.zalsarix.feature.token.api.di.TokenApi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.more.impl.domain.change.password.ChangePasswordRepository
import io.zalsarix.feature.more.impl.domain.time.CountDownTimer
import io.zalsarix.feature.more.impl.domain.time.CountDownTimerProducer
import io.zalsarix.feature.more.impl.domain.time.Tick
import io.zalsarix.feature.more.impl.domain.time.TimerFinishAction
import io.zalsarix.feature.more.impl.domain.time.formatTime
import io.zalsarix.feature.more.impl.models.ChangePasswordFlow.CodeModel
import io.zalsarix.feature.more.impl.models.ChangePasswordNavGraph
import io.zalsarix.feature.more.impl.models.RepeatState
import io.zalsarix.feature.more.impl.models.WorkerResult
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.core.error.models.getBackendCode
import io.zalsarix.lib.environment.BuildConfigUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import kotlin.math.max

/**
 * Built through VIEW_MODEL_FACTORY, which takes its dependencies from moreInnerApi and the
 * TokenApi feature and gives it a SavedStateHandle, so both the model and pending worker UUIDs
 * outlive view model recreation.
 */
class CodeStepViewModel(
    producer: CountDownTimerProducer,
    val repository: ChangePasswordRepository,
    val savedStateHandle: SavedStateHandle,
    val tokenStorage: TokenStorage
) : AppViewModel(), EventHandler<CodeStepEvent> {

    /**
     * Job that waits for the result of the code-sending work; it is cancelled before a new one is
     * launched, so at most one such job writes results into the model.
     */
    private var requestJob: Job? = null
    /**
     * Job that waits for the result of code verification, held and replaced the same way as
     * requestJob.
     */
    private var confirmJob: Job? = null

    /**
     * Created in init with TIMEOUT_MS as its duration; its onTick and onFinish are set later in
     * init and emptied in onCleared.
     */
    internal val countDownTimer: CountDownTimer

    /**
     * Milliseconds of the countdown still left when this instance was created, between 0 and
     * TIMEOUT_MS.
     */
    internal val timeLeft: Long

    /**
     * Backed by SavedStateHandle under KEY_MODEL, so every update here is also kept in saved
     * state.
     */
    internal val mutableCodeModel: MutableStateFlow<CodeModel>
    val codeModel: StateFlow<CodeModel>

    /**
     * Carries one-off events such as navigation; a SharedFlow with no replay, so events emitted
     * with no collector are not delivered later.
     */
    internal val mutableEvents = MutableSharedFlow<Any>()
    val eventFlow: Flow<Any> = mutableEvents.asSharedFlow()

    companion object {
        // Countdown length before a new code may be requested: 60 * 1000 = 60000 ms in debug
        // builds, 10 * 1000 = 10000 ms otherwise.
        val TIMEOUT_MS = (if (BuildConfigUtils.isDebug()) 60 else 10) * 1000L
        val VIEW_MODEL_FACTORY = viewModelFactory {
            addInitializer(CodeStepViewModel::class) {
                CodeStepViewModel(
                    moreInnerApi().getCountDownTimerProducer(), moreInnerApi().getChangePasswordRepository(),
                    createSavedStateHandle(), moreComponent().getFeature(TokenApi::class.java).getTokenStorage(),
                )
            }
        }
    }

    init {
        // The timer is given the SavedStateHandle and the producer's time provider along with
        // TIMEOUT_MS.
        countDownTimer = CountDownTimer(
            producer.timer,
            TIMEOUT_MS,
            savedStateHandle,
            producer.timeProvider
        )

        // Start time in clock milliseconds of the last countdown; null means no countdown has been
        // started yet, so the full TIMEOUT_MS is left.
        val lastStartTimerTime = savedStateHandle.get<Long>("KEY_TLP_LAST_START_TIMER_TIME")
        Timber.tag("sys_countdown_timer").i("get lastStartTimerTime -> $lastStartTimerTime")

        var timeLeft = TIMEOUT_MS

        if (lastStartTimerTime != null) {
            // Remaining time is the timeout minus the time already passed, clamped at zero.
            // Example with 10000 ms: started 4000 ms ago leaves 6000; started 15000 ms ago gives
            // max(0, -5000) = 0.
            val duration = producer.timeProvider.clock.millis() - lastStartTimerTime
            timeLeft = max(0L, timeLeft - duration)
        }

        Timber.tag("sys_change_pwd")
            .i("CodeStepViewModel countDownTimer.getTimeLeft() -> ${Tick.describe(timeLeft)}")

        this.timeLeft = timeLeft

        // Zero time left offers sending again at once; otherwise the remaining time is shown as a
        // countdown.
        val repeatState = if (timeLeft == 0L) {
            RepeatState.SendAgain
        } else {
            RepeatState.CountdownTimer(formatTime(timeLeft))
        }

        Timber.tag("sys_change_pwd")
            .i("CodeStepViewModel initial repeatState == $repeatState")

        val initial = CodeModel(
            repeatState = repeatState,
        )

        // When KEY_MODEL already holds a model, that saved value wins and initial is not used,
        // which is why repeatState is recomputed below.
        mutableCodeModel = savedStateHandle.getMutableStateFlow("KEY_MODEL", initial)
        codeModel = mutableCodeModel.asStateFlow()

        Timber.tag("sys_change_pwd")
            .i("CodeStepViewModel.init>>>")

        Timber.tag("sys_change_pwd")
            .i("init repeatState=${mutableCodeModel.value.repeatState}")

        // A UUID here means code-sending work was started earlier and its result was not yet
        // handled by this screen.
        val requestWorkerUUID = savedStateHandle.get<UUID>("KEY_REQUEST_WORK_UUID")
        Timber.tag("sys_change_pwd").i("requestWorkerUUID=$requestWorkerUUID")

        val confirmWorkerUUID = savedStateHandle.get<UUID>("KEY_CONFIRM_WORK_UUID")
        Timber.tag("sys_change_pwd").i("confirmWorkerUUID=$confirmWorkerUUID")

        // The callbacks are set before any timer start below, so the first ticks already update
        // the model.
        countDownTimer.onTick = { tick ->
            // The countdown text is rebuilt from the remaining time on every tick.
            mutableCodeModel.update { it.copy(repeatState = RepeatState.CountdownTimer(formatTime(tick.milliseconds))) }
        }

        // When the countdown ends the user is offered to send the code again.
        countDownTimer.onFinish = { mutableCodeModel.update { it.copy(repeatState = RepeatState.SendAgain) } }

        // Overwrites the repeatState that may have come from saved state, since a saved countdown
        // text would be stale; the other saved fields, such as the entered code and error, are
        // kept.
        mutableCodeModel.update { model ->
            val restoredState = if (timeLeft == 0L) {
                RepeatState.SendAgain
            } else {
                RepeatState.CountdownTimer(formatTime(timeLeft))
            }
            Timber.tag("sys_change_pwd").i("init repeatState set $restoredState")
            model.copy(
                repeatState = restoredState
            )
        }

        // Resume the countdown left over from a previous start
        if (timeLeft == 0L) {
            Timber.tag("sys_countdown_timer")
                .i("restore(tick=${Tick.describe(timeLeft)}) wont start timer")
        } else {
            Timber.tag("sys_countdown_timer")
                .i("restore(tick=${Tick.describe(timeLeft)}) will start timer")
            // Restarts the timer for only the remaining time, not the full duration, so the
            // countdown continues where it left off.
            countDownTimer.timer.start(
                timeLeft,
                countDownTimer.onTick,
                TimerFinishAction(countDownTimer, 1),
                viewModelScope,
                true
            )
        }

        // Resumes waiting for the send result with the same handling as the SendCodeClick path in
        // obtainEvent.
        if (requestWorkerUUID != null) {
            Timber.tag("sys_change_pwd")
                .i("has requestWorkerUUID will start observeRequestResult")
            // requestJob is still null during init, so this cancel has nothing to stop here.
            requestJob?.cancel()
            requestJob = viewModelScope.launch {
                repository.resendPasswordCode(requestWorkerUUID)
                    .also { operation ->
                        Timber.tag("sys_change_pwd")
                            .i("WorkManager: operation result $operation")

                        // The key is cleared as soon as a result arrives, so OnBackPressed no
                        // longer cancels work that has finished.
                        savedStateHandle["KEY_REQUEST_WORK_UUID"] = null

                        // A failure replaces the error text; success keeps the current error.
                        // Either way the progress flag is cleared.
                        mutableCodeModel.update { model ->
                            val error = if (operation is WorkerResult.Failed) {
                                operation.errorDescription
                            } else {
                                model.errorDescription
                            }

                            model.copy(
                                errorDescription = error,
                                inProgress = false
                            )
                        }

                        // Only a successful send records the new start time and runs a full-length
                        // countdown, so a failed send leaves the repeat state as it was.
                        if (operation is WorkerResult.Success) {
                            Timber.tag("sys_countdown_timer").i("startNew() will start timer")
                            countDownTimer.saveLastStartTime(countDownTimer.timeProvider.clock.millis())
                            countDownTimer.timer.start(
                                countDownTimer.duration,
                                countDownTimer.onTick,
                                TimerFinishAction(countDownTimer, 0),
                                viewModelScope,
                                false
                            )
                        }
                    }
            }
        } else {
            Timber.tag("sys_change_pwd")
                .i("not requestWorkerUUID wont start observeRequestResult")
        }

        // Resumes waiting for the verification result with the same handling as the OnCodeChanged
        // path in obtainEvent.
        if (confirmWorkerUUID != null) {
            Timber.tag("sys_change_pwd")
                .i("has confirmWorkerUUID will start observeConfirmResult")
            confirmJob?.cancel()
            confirmJob = viewModelScope.launch {
                repository.fetchPasswordStatus(confirmWorkerUUID)
                    .also { operation ->
                        Timber.tag("sys_change_pwd")
                            .i("WorkManager: operation result $operation")

                        savedStateHandle["KEY_CONFIRM_WORK_UUID"] = null

                        var isInvalidCodeError = false
                        // Outside the backend 121 case, the entered code is cleared and a
                        // failure's error text is shown. With 121, isFailedCode is true and the
                        // code and error stay as they were.
                        mutableCodeModel.update { model ->
                            val error = if (operation is WorkerResult.Failed) {
                                operation.errorDescription
                            } else {
                                model.errorDescription
                            }
                            // Backend code 121 keeps the entered code and the current error
                            isInvalidCodeError = operation is WorkerResult.Failed &&
                                operation.errorDescription.getBackendCode() == 121

                            model.copy(
                                errorDescription = if (isInvalidCodeError) {
                                    model.errorDescription
                                } else {
                                    error
                                },
                                inProgress = false,
                                code = if (isInvalidCodeError) {
                                    model.code
                                } else {
                                    ""
                                },
                                isFailedCode = isInvalidCodeError
                            )
                        }

                        // Success passes the reset token onward as a navigation event to the
                        // password step.
                        if (operation is WorkerResult.Success) {
                            mutableEvents.emit(ChangePasswordNavGraph.Password(operation.value.resetToken))
                        }
                    }
            }
        } else {
            Timber.tag("sys_change_pwd")
                .i("not confirmWorkerUUID wont start observeConfirmResult")
        }

        Timber.tag("sys_change_pwd")
            .i("<<<CodeStepViewModel.init")
    }

    /**
     * Each branch works on mutableCodeModel; repository work is started inside viewModelScope, and
     * its UUID is written to saved state before its result is awaited.
     */
    override fun obtainEvent(event: CodeStepEvent) {
        when (event) {
            is CodeStepEvent.OnErrorChange -> {
                // Clearing the error also empties the code and drops the failed-code flag, so the
                // user starts entry again.
                mutableCodeModel.update { model ->
                    model.copy(
                        errorDescription = null,
                        code = "",
                        isFailedCode = false
                    )
                }
            }

            is CodeStepEvent.OnCodeChanged -> {
                viewModelScope.launch {
                    // Verification starts only when the input has reached its full length. Example
                    // with maxLength 6: "1234" is stored with inProgress false and nothing more
                    // happens; "123456" sets inProgress and is sent for verification.
                    val isValidCode = event.code.length == event.maxLength
                    mutableCodeModel.update { model ->
                        model.copy(
                            inProgress = isValidCode,
                            code = event.code
                        )
                    }
                    if (!isValidCode) {
                        return@launch
                    }
                    val login = tokenStorage.getLogin2()
                    // Returns the UUID of the verification work; it is stored before waiting so a
                    // recreated view model can resume through init.
                    val workerUUID = repository.verifyPassword(login, event.code)
                    savedStateHandle["KEY_CONFIRM_WORK_UUID"] = workerUUID
                    // Cancelling the previous verification job keeps an earlier result from
                    // overwriting the model for the new code.
                    confirmJob?.cancel()
                    confirmJob = viewModelScope.launch {
                        repository.fetchPasswordStatus(workerUUID!!)
                            .also { operation ->
                                Timber.tag("sys_change_pwd")
                                    .i("WorkManager: operation result $operation")

                                savedStateHandle["KEY_CONFIRM_WORK_UUID"] = null

                                var isInvalidCodeError = false
                                mutableCodeModel.update { model ->
                                    val error = if (operation is WorkerResult.Failed) {
                                        operation.errorDescription
                                    } else {
                                        model.errorDescription
                                    }
                                    // Backend code 121 keeps the entered code and the current error
                                    isInvalidCodeError = operation is WorkerResult.Failed &&
                                        operation.errorDescription.getBackendCode() == 121

                                    model.copy(
                                        errorDescription = if (isInvalidCodeError) {
                                            model.errorDescription
                                        } else {
                                            error
                                        },
                                        inProgress = false,
                                        code = if (isInvalidCodeError) {
                                            model.code
                                        } else {
                                            ""
                                        },
                                        isFailedCode = isInvalidCodeError
                                    )
                                }

                                if (operation is WorkerResult.Success) {
                                    mutableEvents.emit(ChangePasswordNavGraph.Password(operation.value.resetToken))
                                }
                            }
                    }
                }
            }

            // Sending a code clears the entered code and shows progress until the send result
            // arrives.
            CodeStepEvent.SendCodeClick -> {
                viewModelScope.launch {
                    mutableCodeModel.update { model ->
                        model.copy(
                            inProgress = true,
                            code = ""
                        )
                    }
                    val login = tokenStorage.getLogin2()
                    // Starts the change for the stored login and returns the UUID of the sending
                    // work, which is kept under KEY_REQUEST_WORK_UUID until its result is handled.
                    val workerUUID = repository.startChange(login)
                    savedStateHandle["KEY_REQUEST_WORK_UUID"] = workerUUID
                    requestJob?.cancel()
                    requestJob = viewModelScope.launch {
                        repository.resendPasswordCode(workerUUID!!)
                            .also { operation ->
                                Timber.tag("sys_change_pwd")
                                    .i("WorkManager: operation result $operation")

                                savedStateHandle["KEY_REQUEST_WORK_UUID"] = null

                                mutableCodeModel.update { model ->
                                    val error = if (operation is WorkerResult.Failed) {
                                        operation.errorDescription
                                    } else {
                                        model.errorDescription
                                    }

                                    model.copy(
                                        errorDescription = error,
                                        inProgress = false
                                    )
                                }

                                if (operation is WorkerResult.Success) {
                                    Timber.tag("sys_countdown_timer").i("startNew() will start timer")
                                    countDownTimer.saveLastStartTime(countDownTimer.timeProvider.clock.millis())
                                    countDownTimer.timer.start(
                                        countDownTimer.duration,
                                        countDownTimer.onTick,
                                        TimerFinishAction(countDownTimer, 0),
                                        viewModelScope,
                                        false
                                    )
                                }
                            }
                    }
                }
            }

            // A stored UUID means that work has not yet produced a result here, so only pending
            // work leads to a repository call.
            CodeStepEvent.OnBackPressed -> {
                val requestWorkerUUID = savedStateHandle.get<UUID>("KEY_REQUEST_WORK_UUID")
                if (requestWorkerUUID != null) {
                    Timber.tag("sys_change_pwd")
                        .i("CALL CodeStepEvent.OnBackPressed will call cancelUniqueWork requestWorkerUUID")

                    // Pending code-sending work is stopped through cancelPasswordChange.
                    repository.cancelPasswordChange()
                } else {
                    Timber.tag("sys_change_pwd")
                        .i("CALL CodeStepEvent.OnBackPressed requestWorkerUUID not found")
                }

                val confirmWorkerUUID = savedStateHandle.get<UUID>("KEY_CONFIRM_WORK_UUID")
                if (confirmWorkerUUID != null) {
                    Timber.tag("sys_change_pwd")
                        .i("CALL CodeStepEvent.OnBackPressed will call cancelUniqueWork confirmWorkerUUID")

                    // Pending verification leads to repository.reset instead of
                    // cancelPasswordChange.
                    repository.reset()
                } else {
                    Timber.tag("sys_change_pwd")
                        .i("CALL CodeStepEvent.OnBackPressed confirmWorkerUUID not found")
                }
            }
        }
    }

    /**
     * Stops both result observers and the running countdown job before the view model is cleared.
     */
    override fun onCleared() {
        Timber.tag("sys_change_pwd")
            .i("CodeStepViewModel.onCleared will cancel Observation job")

        requestJob?.cancel()
        confirmJob?.cancel()

        Timber.tag("sys_countdown_timer").i("release()")
        val timer = countDownTimer.timer
        timer.job?.cancel()
        timer.job = null
        // The callbacks are replaced with no-ops, dropping their references to mutableCodeModel.
        countDownTimer.onTick = { }
        countDownTimer.onFinish = { }
        super.onCleared()
    }

}
