/*
 * Drives a Compose screen that turns e-mail two-factor authentication on or off. All screen state
 * is one immutable TwoFaEmailModel inside a Compose mutable state, and every handler swaps in a
 * copy, so fields not named in a copy keep their old values. When it is created as a lifecycle
 * observer, it reads the settings unless a model was saved under KEY_MODEL, and on stop it writes
 * the model back to the SavedStateHandle. Toggling sends an enable or disable request; a code-sent
 * reply raises needConfirmation so the screen can ask for a code, and onConfirm then reloads the
 * settings.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.compose

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.twofa.impl.domain.TwoFaInteractor
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.core.error.models.TwoFASettings
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import io.zalsarix.exception.RestException
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi
import io.zalsarix.feature.twofa.impl.di.inner.TwoFaInnerApi
import io.zalsarix.lib.android.FeatureUtils

class TwoFaEmailViewModel(
    private val interactor: TwoFaInteractor,
    private val schedulersProvider: RxSchedulersProvider,
    private val savedStateHandle: SavedStateHandle
) : AppViewModel(), DefaultLifecycleObserver {

    /**
     * Restores the model that onStop saved, so a recreated view model shows the last state at
     * once; otherwise it starts with isLoading true, matching the first load that onCreate starts.
     */
    val modelState =
        mutableStateOf<TwoFaEmailModel>(
            savedStateHandle[KEY_MODEL]
                ?: TwoFaEmailModel(
                    isLoading = true
                )
        )

    private val compositeDisposable = CompositeDisposable()

    private fun load() {
        // Drops any earlier error before the request, so a retry does not keep showing the old
        // error while loading.
        modelState.value = modelState.value.copy(throwable = null, isLoading = true)
        // Work runs on the io scheduler and results come back on the main scheduler, so both
        // handlers can write Compose state directly. On failure, email and isTwoFaEnabled keep
        // their previous values; only the spinner stops and the error is exposed.
        val disposable = interactor.loadSettings()
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.mainScheduler)
            .subscribe(::handleSettingsLoaded) { throwable ->
                modelState.value = modelState.value.copy(
                    isLoading = false,
                    throwable = throwable
                )
            }
        addDisposable(disposable)
    }

    /**
     * Also clears needConfirmation, so the reload that onConfirm starts closes the confirmation
     * step.
     */
    private fun handleSettingsLoaded(settings: TwoFASettings) {
        // A null email becomes empty. E-mail 2FA counts as on only when it is enabled with
        // type 2; the button waits for an address to be typed.
        modelState.value = modelState.value.copy(
            isLoading = false,
            throwable = null,
            email = settings.email.orEmpty(),
            isTwoFaEnabled = settings.isEnabled && settings.type == 2, needConfirmation = false
        )
    }

    fun toggleTwoFa(isEnable: Boolean) {
        // Enabling sends the current email with no code, and disabling asks by a null code. The
        // success value is ignored; loading, the error or the sent code (160) reach the model.
        val enableSettingsSingle = if (isEnable) interactor.enableSettings(
            key = modelState.value.email,
            code = null
        ) else interactor.loadSettingsByCode(null)
        // doOnSubscribe sits below subscribeOn, so it runs on the thread that calls toggleTwoFa
        // and shows loading at once. doFinally runs after either outcome.
        val disposable = enableSettingsSingle
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.mainScheduler)
            .doOnSubscribe {
                modelState.value = modelState.value.copy(
                    isLoading = true,
                    throwable = null
                )
            }
            .doFinally { modelState.value = modelState.value.copy(isLoading = false) }
            .subscribe(
                { },
                { throwable ->
                    // 160: the server has sent a code to confirm the change with; that is no error.
                    val codeSent = throwable is RestException && throwable.code == 160
                    // A RestException with code 160 gives throwable null and needConfirmation
                    // true. Code 500 or any other error keeps the throwable and sets
                    // needConfirmation false.
                    modelState.value = modelState.value.copy(
                        isLoading = false,
                        throwable = throwable.takeUnless { codeSent }, needConfirmation = codeSent
                    )
                }
            )
        addDisposable(disposable)
    }

    /**
     * Always enables, with the email that onEmailChange last stored in the model.
     */
    fun onSubmit() = toggleTwoFa(true)

    fun onToggleTwoFa(isEnable: Boolean, email: String?) = toggleTwoFa(isEnable)

    fun onEmailChange(email: String) {
        // Only blank text disables the button: "  " gives false and "a" gives true. No address
        // format is checked here.
        modelState.value = modelState.value.copy(email = email, isButtonEnabled = email.isNotBlank())
    }

    fun onDismiss() {
        // Only the error is cleared; the loading and confirmation flags stay as they are.
        modelState.value = modelState.value.copy(throwable = null)
    }

    /** The change was confirmed with the code: the settings are read again. */
    fun onConfirm() = load()

    /** The confirmation screen was left without a code. */
    fun clearModel() {
        // Only the confirmation flag is reset. Email and isTwoFaEnabled keep their values, and
        // nothing is reloaded.
        modelState.value = modelState.value.copy(needConfirmation = false)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // A model saved by onStop means the state is restored rather than read again, so the
        // network request happens only on a fresh screen.
        if (!savedStateHandle.contains(KEY_MODEL)) {
            load()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // The whole model, including any throwable, is stored as a Parcelable, so the next
        // instance's constructor picks it up.
        savedStateHandle[KEY_MODEL] = modelState.value
        compositeDisposable.clear()
    }

    companion object {
        /**
         * Dependencies come from the application found in the creation extras; the `!!` throws if
         * APPLICATION_KEY was not supplied.
         */
        val FACTORY: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                TwoFaEmailViewModel(
                    interactor = FeatureUtils.getFeatureChecked(this[APPLICATION_KEY]!!, TwoFAFeatureApi::class.java, TwoFaInnerApi::class.java).provideInteractor(),
                    schedulersProvider = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, ReactiveApi::class.java).rxSchedulersProvider,
                    savedStateHandle = createSavedStateHandle()
                )
            }
        }

        private const val KEY_MODEL = "KEY_MODEL"
    }
}
