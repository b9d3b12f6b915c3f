/*
 * Backs the More screen by holding a Compose MutableState of MoreModel, filling it from three
 * RxJava loads (user profile, KYC status, 2FA status) and a local PIN check, and turning MoreEvent
 * clicks into dialog specifications or state changes. It must be registered as a lifecycle
 * observer: onCreate starts the profile load, onStart refreshes KYC, PIN and 2FA, onResume logs a
 * page view, and onStop and onCleared dispose all three subscriptions. The loads write their
 * latest results into the SavedStateHandle under KEY_KYC, KEY_2FA and KEY_USER, and the click
 * handlers read KYC and 2FA back from there to choose a dialog. A successful logout is signalled
 * through eventFlow.
 */
package io.zalsarix.feature.more.impl.presentation.main

import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.more.api.di.MoreFeatureApi
import io.zalsarix.feature.more.impl.di.inner.MoreInnerApi
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.support.api.di.SupportFeatureApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.core.error.models.TwoFASettings.Companion.toTFA
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.casheron.R
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.kyc.api.domain.KycInteractor
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.feature.more.impl.analytics.MoreAnalyticsPlugin
import io.zalsarix.feature.more.impl.domain.main.MoreInteractor
import io.zalsarix.feature.more.impl.models.UserIconState
import io.zalsarix.feature.more.impl.models.UsernameState
import io.zalsarix.feature.more.impl.presentation.main.support.KycMoreConverter
import io.zalsarix.feature.more.impl.presentation.main.support.MoreEvent
import io.zalsarix.feature.more.impl.presentation.main.support.MoreModel
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.reactive.api.utils.RxUtils
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.support.api.domain.SupportInteractor
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.core.error.models.TFA
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.design.system.dialog.Specification
import io.zalsarix.lib.design.system.dialog.SpecificationButton
import io.zalsarix.lib.design.system.dialog.SpecificationIcon
import io.zalsarix.lib.design.system.models.BackgroundState
import io.zalsarix.lib.design.system.models.StatusFieldIconModel
import io.zalsarix.lib.design.system.models.StatusViewModel
import io.zalsarix.lib.environment.BuildConfigUtils
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * All collaborators come in through the constructor, which FACTORY fills from feature APIs, so a
 * test can pass fakes for each one.
 */
internal class MoreViewModel(
    private val analytics: MoreAnalyticsPlugin,
    private val brokerRepository: BrokerRepository,
    private val dispatchers: DispatchersProvider,
    private val kycInteractor: KycInteractor,
    private val kycConverter: KycMoreConverter,
    private val moreInteractor: MoreInteractor,
    private val preferences: PreferencesContainer,
    private val schedulers: RxSchedulersProvider,
    private val savedState: SavedStateHandle,
    private val supportInteractor: SupportInteractor,
) : AppViewModel(), DefaultLifecycleObserver, EventHandler<MoreEvent> {

    /**
     * With no replay and DROP_OLDEST, emit never suspends; per kotlinx SharedFlow rules, a value
     * emitted while no collector is subscribed is simply lost, so the logout signal only reaches a
     * screen that is collecting at that moment.
     */
    private val events = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Read-only view of events; collectors get one Unit per successful logout.
     */
    val eventFlow: Flow<Unit> = events.asSharedFlow()

    /**
     * Every update replaces the whole MoreModel with a copy of the current value, so two writes in
     * a row each see the other's result.
     */
    val state: MutableState<MoreModel>

    /**
     * The three subscription fields start as empty disposables so disposeSafely can be called on
     * them before any load has run; each loader disposes and replaces only its own field.
     */
    private var twoFaSubscription: Disposable = Disposables.empty()
    private var kycSubscription: Disposable = Disposables.empty()
    private var userProfileSubscription: Disposable = Disposables.empty()

    init {
        // KEY_KYC is written by loadKycStatus, so after the state handle is restored the last
        // known KYC status is shown straight away instead of the shimmer placeholder.
        val kycStatus = savedState.get<KycStatus>("KEY_KYC")

        state = mutableStateOf(
            MoreModel(
                isDebugMode = !BuildConfigUtils.isRelease(),
                throwable = null,
                kycStatusViewModel = kycStatus?.let(kycConverter::toStatusViewModel) ?: StatusViewModel.Shimmer,
                twoFaStatusViewModel = StatusViewModel.Shimmer,
                pinStatusViewModel = StatusViewModel.Shimmer,
                profileIconState = UserIconState.Loading,
                dialogSpecification = null,
                usernameState = UsernameState.Loading,
                kycStatus = null,
                snackbarTextResId = null
            )
        )
    }

    /**
     * Handles every MoreEvent on the caller's thread; apart from Logout and Repeat, each branch is
     * a synchronous state change.
     */
    override fun obtainEvent(event: MoreEvent) {
        when (event) {
            is MoreEvent.DismissActionDialog -> {
                // Closing any action dialog only clears the specification; the rest of the model
                // is kept.
                state.value = state.value.copy(dialogSpecification = null)
            }
            is MoreEvent.DismissKycDialog -> {
                // Replaces the current error with the one the event carries, which may be null,
                // and hides any snackbar in the same copy.
                state.value = state.value.copy(throwable = event.throwable, snackbarTextResId = null)
            }
            MoreEvent.DismissSnackbar -> {
                state.value = state.value.copy(snackbarTextResId = null)
            }
            MoreEvent.LaunchDashboard -> panic()
            is MoreEvent.OnErrorChange -> {
                state.value = state.value.copy(throwable = event.throwable)
            }
            MoreEvent.Logout -> {
                // Starts on the main dispatcher so the state write and the emit after withContext
                // return there once the interactor call finishes.
                viewModelScope.launch(dispatchers.mainDispatcher) {
                    withContext(dispatchers.ioScheduler) {
                        runCatching {
                            // runCatching turns any exception from logout into a failed Result
                            // instead of cancelling the coroutine, so it can be shown below as the
                            // screen error.
                            moreInteractor.logout()
                        }
                    }.onSuccess {
                        // Emits only after logout returned without throwing.
                        events.emit(Unit)
                    }.onFailure {
                        // On failure the model's throwable is set and no event is emitted.
                        state.value = state.value.copy(throwable = it)
                    }
                }
            }
            MoreEvent.Repeat -> {
                // Reruns all three loads with no delay; each loader first disposes its previous
                // subscription, so repeated taps never leave two loads of the same kind running.
                loadUserProfile()
                load2FaStatus()
                loadKycStatus()
            }
            // Обработчики для показа диалоговых окон
            MoreEvent.OnKycStatusViewClicked -> {
                // Reads the status stored by the last KYC load; while it is null (nothing loaded
                // or restored yet) the tap shows no dialog.
                val kycStatus = savedState.get<KycStatus>("KEY_KYC")
                if (kycStatus != null) {
                    val specification: Specification = when (kycStatus) {
                        // Verified users get an informational dialog with no buttons.
                        KycStatus.USER_IS_VERIFIED -> Specification(
                            title = UniText.Resource(R.string.more_main_kyc_passed_dialog_title),
                            textResId = R.string.more_main_kyc_passed_dialog_text,
                            icon = SpecificationIcon.Resource(R.drawable.ill_profile_ok)
                        )
                        // Unlike the verified and pending cases, this dialog carries a primary
                        // button whose actionId is reported back when the user taps it.
                        KycStatus.VERIFICATION_PERMITTED -> Specification(
                            title = UniText.Resource(R.string.more_main_kyc_need_dialog_title),
                            textResId = R.string.more_main_kyc_need_dialog_text,
                            icon = SpecificationIcon.Resource(R.drawable.ill_profile_failed),
                            buttonList = persistentListOf(
                                SpecificationButton.Primary(
                                    textResId = R.string.more_main_kyc_need_dialog_action,
                                    actionId = 1
                                )
                            )
                        )
                        // Pending verification also shows a dialog without buttons.
                        KycStatus.PENDING_VERIFICATION -> Specification(
                            title = UniText.Resource(R.string.more_main_kyc_progress_dialog_title),
                            textResId = R.string.more_main_kyc_progress_dialog_text,
                            icon = SpecificationIcon.Resource(R.drawable.ill_profile_warning)
                        )
                        // Denied and need-to-fix share title, text and icon; they differ only in
                        // the button's actionId, 8 here versus 1 below.
                        KycStatus.VERIFICATION_DENIED -> Specification(
                            title = UniText.Resource(R.string.more_main_kyc_failed_dialog_title),
                            textResId = R.string.more_main_kyc_failed_dialog_text,
                            icon = SpecificationIcon.Resource(R.drawable.ill_profile_failed),
                            buttonList = persistentListOf(
                                SpecificationButton.Primary(
                                    textResId = R.string.more_main_kyc_failed_dialog_action,
                                    actionId = 8
                                )
                            )
                        )
                        KycStatus.NEED_TO_FIX_ERRORS -> Specification(
                            title = UniText.Resource(R.string.more_main_kyc_failed_dialog_title),
                            textResId = R.string.more_main_kyc_failed_dialog_text,
                            icon = SpecificationIcon.Resource(R.drawable.ill_profile_failed),
                            buttonList = persistentListOf(
                                SpecificationButton.Primary(
                                    textResId = R.string.more_main_kyc_failed_dialog_action,
                                    actionId = 1
                                )
                            )
                        )
                    }
                    // Setting a non-null specification is what makes the screen open the dialog;
                    // DismissActionDialog clears it.
                    state.value = state.value.copy(dialogSpecification = specification)
                }
            }
            MoreEvent.OnPincodeClicked -> {
                // The choice depends on the stored legacy PIN at the moment of the tap, not on the
                // pinStatusViewModel shown; an enabled PIN gets a flat button with actionId 6, a
                // missing one a primary button with actionId 7.
                val specification: Specification = if (isPinEnabled()) {
                    Specification(
                        title = UniText.Resource(R.string.more_main_pin_positive),
                        textResId = R.string.more_main_pin_enabled_dialog_text,
                        icon = SpecificationIcon.Resource(R.drawable.ill_disable_pin_code),
                        buttonList = persistentListOf(
                            SpecificationButton.Flat(
                                textResId = R.string.more_main_pin_enabled_dialog_action,
                                actionId = 6
                            )
                        )
                    )
                } else {
                    Specification(
                        title = UniText.Resource(R.string.more_main_pin_negative),
                        textResId = R.string.more_main_pin_disabled_dialog_text,
                        icon = SpecificationIcon.Resource(R.drawable.ill_setup_pin_code),
                        buttonList = persistentListOf(
                            SpecificationButton.Primary(
                                textResId = R.string.more_main_2fa_disabled_dialog_action,
                                actionId = 7
                            )
                        )
                    )
                }
                // Either branch yields a specification, so a PIN tap always opens a dialog.
                state.value = state.value.copy(dialogSpecification = specification)
            }
            MoreEvent.OnTwoFaClicked -> {
                // Uses the TFA value saved by load2FaStatus; with no saved value the tap does
                // nothing.
                val tfa = savedState.get<TFA>("KEY_2FA")
                if (tfa != null) {
                    // Any method other than DISABLED gets the enabled dialog, whose body text and
                    // button actionId depend on the method.
                    val specification: Specification = if (tfa != TFA.DISABLED) {
                        val bodyTextId = when (tfa) {
                            TFA.PHONE -> R.string.more_main_2fa_enabled_sms_dialog_text
                            TFA.EMAIL -> R.string.more_main_2fa_enabled_email_dialog_text
                            TFA.GA -> R.string.more_main_2fa_enabled_authenticator_dialog_text
                            else -> panic()
                        }
                        // Example: TFA.EMAIL gives the email body text and a flat button with
                        // actionId 2, TFA.GA the authenticator text and actionId 3.
                        val id = when (tfa) {
                            TFA.PHONE -> 9
                            TFA.EMAIL -> 2
                            TFA.GA -> 3
                            else -> panic()
                        }
                        Specification(
                            title = UniText.Resource(R.string.more_main_2fa_enabled_dialog_title),
                            textResId = bodyTextId,
                            icon = SpecificationIcon.Resource(R.drawable.ill_disable_2_fa),
                            buttonList = persistentListOf(
                                SpecificationButton.Flat(
                                    textResId = R.string.more_main_2fa_enabled_dialog_action,
                                    actionId = id
                                )
                            )
                        )
                    } else {
                        // DISABLED gets the enable-2FA dialog with a primary button and actionId
                        // 5.
                        Specification(
                            title = UniText.Resource(R.string.more_main_2fa_negative),
                            textResId = R.string.more_main_2fa_disabled_dialog_text,
                            icon = SpecificationIcon.Resource(R.drawable.ill_enable_2_fa),
                            buttonList = persistentListOf(
                                SpecificationButton.Primary(
                                    textResId = R.string.more_main_2fa_disabled_dialog_action,
                                    actionId = 5
                                )
                            )
                        )
                    }
                    state.value = state.value.copy(dialogSpecification = specification)
                }
            }
        }
    }

    /**
     * Disposes the loads when the ViewModel is destroyed; disposeSafely skips any that are already
     * disposed, for example after onStop.
     */
    override fun onCleared() {
        super.onCleared()
        disposeSafely(twoFaSubscription)
        disposeSafely(kycSubscription)
        disposeSafely(userProfileSubscription)
    }

    /**
     * The profile is loaded only here and on Repeat, not on each start.
     */
    override fun onCreate(owner: LifecycleOwner) {
        loadUserProfile()
    }

    /**
     * A page view is tracked on every resume, so returning from another screen counts again.
     */
    override fun onResume(owner: LifecycleOwner) {
        analytics.trackPageView()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Example: once a load has stored USER_IS_VERIFIED, later starts skip the KYC request and
        // keep the shown status; any other status, or none, triggers a reload.
        if (KycStatus.USER_IS_VERIFIED != savedState.get<KycStatus>("KEY_KYC")) {
            loadKycStatus()
        }
        // The PIN check is local and synchronous, so it runs on every start to pick up changes
        // made elsewhere.
        updatePinStatus()
        load2FaStatus()
    }

    /**
     * Cancels the in-flight loads while the screen is not visible; onStart restarts KYC and 2FA,
     * while a cancelled profile load only runs again on the next onCreate or Repeat.
     */
    override fun onStop(owner: LifecycleOwner) {
        disposeSafely(twoFaSubscription)
        disposeSafely(kycSubscription)
        disposeSafely(userProfileSubscription)
    }

    /**
     * Called with the result of the PIN setup screen; the PIN status row is refreshed whatever the
     * result code.
     */
    fun onActivityResult(result: ActivityResult) {
        updatePinStatus()
        // Example: a RESULT_OK return with a non-empty stored PIN shows the confirmation snackbar;
        // a cancelled return, or RESULT_OK with no PIN stored, only refreshes the row.
        if (result.resultCode == android.app.Activity.RESULT_OK && isPinEnabled()) state.value = state.value.copy(snackbarTextResId = R.string.security_pin_set_message)
    }

    /**
     * Guards against disposing twice, so the same field may be passed from onStop, onCleared and
     * the loaders in any order.
     */
    private fun disposeSafely(disposable: Disposable) { if (!disposable.isDisposed) disposable.dispose() }

    /**
     * Loads the 2FA method, stores it in the state handle and shows its status row; delay is in
     * milliseconds and defaults to 0, so the timer fires immediately.
     */
    private fun load2FaStatus(delay: Long = 0) {
        // Cancels the previous 2FA load so a late result cannot overwrite the newer one.
        disposeSafely(twoFaSubscription)
        twoFaSubscription = with(RxUtils) {
            // withMinimumDelay is an RxUtils extension brought into scope by the with block; the
            // map runs before observeOn, so the KEY_2FA write happens off the main thread, and it
            // must happen before OnTwoFaClicked can show a dialog.
            Single.timer(delay, TimeUnit.MILLISECONDS)
                .flatMap { moreInteractor.get2FaDetails() }
                .map { savedState["KEY_2FA"] = it.toTFA(); kycConverter.toStatusViewModel(it.toTFA()) }
        .withMinimumDelay() }
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .subscribe(
                { statusViewModel ->
                    state.value = state.value.copy(twoFaStatusViewModel = statusViewModel)
                },
                { throwable ->
                    state.value = state.value.copy(
                        twoFaStatusViewModel = StatusViewModel.Status(
                            StatusFieldIconModel.IconFill(R.drawable.ic_cross_20),
                            R.string.more_main_status_error,
                            BackgroundState.ATTENTION
                        )
                    )
                    // The error status and the throwable are set by two successive copies; the
                    // second keeps the error status because it copies the updated value.
                    state.value = state.value.copy(throwable = throwable)
                }
            )
    }

    /**
     * Any non-empty stored legacyPin counts as an enabled PIN.
     */
    private fun isPinEnabled() = preferences.applicationPreferences.legacyPin.isNotEmpty()

    /**
     * Same pattern as load2FaStatus: delayed timer, dispose-and-replace, results applied on the
     * main scheduler.
     */
    private fun loadKycStatus(delay: Long = 0) {
        disposeSafely(kycSubscription)
        kycSubscription = with(RxUtils) {
            // Stores the raw status under KEY_KYC for onStart and the dialog handler, and pairs
            // its status row with a profile icon; every status except USER_IS_VERIFIED, for
            // example PENDING_VERIFICATION, gets the red icon.
            Single.timer(delay, TimeUnit.MILLISECONDS)
                .flatMap { kycInteractor.kycStatusMapped() }
                .map { savedState["KEY_KYC"] = it.kycStatus; kycConverter.toStatusViewModel(it.kycStatus) to UserIconState.Value(if (it.kycStatus != KycStatus.USER_IS_VERIFIED) R.drawable.ill_profile_red_64 else R.drawable.ill_profile_64) }
        .withMinimumDelay() }
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .subscribe(
                { (statusViewModel, iconState) ->
                    state.value = state.value.copy(kycStatusViewModel = statusViewModel, profileIconState = iconState)
                },
                { throwable ->
                    state.value = state.value.copy(
                        kycStatusViewModel = StatusViewModel.Status(
                            StatusFieldIconModel.IconFill(R.drawable.ic_cross_20),
                            R.string.more_main_status_error,
                            BackgroundState.ATTENTION
                        )
                    )
                    state.value = state.value.copy(throwable = throwable)
                }
            )
    }

    /**
     * Rebuilds the PIN row from preferences: a check mark with DEFAULT background when a PIN is
     * stored, a cross with ATTENTION background otherwise.
     */
    private fun updatePinStatus() {
        state.value = state.value.copy(
            pinStatusViewModel = if (isPinEnabled()) {
                StatusViewModel.Status(
                    icon = StatusFieldIconModel.IconFill(
                        iconResId = R.drawable.ic_check_20
                    ),
                    textResId = R.string.more_main_pin_positive,
                    backgroundState = BackgroundState.DEFAULT
                )
            } else {
                StatusViewModel.Status(
                    icon = StatusFieldIconModel.IconFill(
                        iconResId = R.drawable.ic_cross_20
                    ),
                    textResId = R.string.more_main_pin_negative,
                    backgroundState = BackgroundState.ATTENTION
                )
            }
        )
    }

    /**
     * Loads the client card, pushes its login and first name to the support interactor, saves it
     * under KEY_USER and shows the login as the username.
     */
    private fun loadUserProfile(delay: Long = 0) {
        disposeSafely(userProfileSubscription)
        userProfileSubscription = with(RxUtils) {
            // The client card comes from brokerRepository.getFavoriteMarkets, and its login and
            // firstName fields are used below.
            Single.timer(delay, TimeUnit.MILLISECONDS)
                .flatMap { brokerRepository.getFavoriteMarkets() }
                .map { clientCard ->
                    supportInteractor.updateUserContact(clientCard.login, clientCard.firstName)
                    // The whole card is kept in the state handle under KEY_USER.
                    savedState["KEY_USER"] = clientCard
                    // Keeps whatever profile icon is current, so this load never overwrites the
                    // icon set by loadKycStatus; only the username changes.
                    state.value.profileIconState to UsernameState.Value(clientCard.login)
                }
        .withMinimumDelay() }
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .doOnSubscribe {
                // Runs at subscription time and puts the username back into Loading while the
                // request is in flight.
                state.value = state.value.copy(
                    profileIconState = state.value.profileIconState,
                    usernameState = UsernameState.Loading
                )
            }
            .subscribe(
                { (userIconState, usernameState) ->
                    state.value = state.value.copy(
                        profileIconState = userIconState,
                        usernameState = usernameState
                    )
                },
                { throwable ->
                    state.value = state.value.copy(
                        profileIconState = state.value.profileIconState,
                        usernameState = UsernameState.Loading,
                        throwable = throwable
                    )
                }
            )
    }

    /**
     * Holds the factory the screen uses to obtain this ViewModel.
     */
    companion object {

        /**
         * Builds the ViewModel from CreationExtras: each dependency is fetched from the
         * Application's feature registry, and the `!!` throws if the extras carry no application.
         */
        val FACTORY = viewModelFactory {
            initializer {
                // createSavedStateHandle needs the saved-state owner in the extras, so the factory
                // only works when the ViewModel is requested through a ViewModelStoreOwner that
                // provides them.
                MoreViewModel(
                    analytics = FeatureUtils.getFeatureChecked(this[APPLICATION_KEY]!!, MoreFeatureApi::class.java, MoreInnerApi::class.java).getMoreAnalyticsPlugin(),
                    brokerRepository = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, RemoteServiceFeatureApi::class.java).brokerRepository,
                    dispatchers = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, CoroutinesApi::class.java).dispatchersProvider,
                    kycInteractor = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, KycFeatureApi::class.java).getKycInteractor(),
                    kycConverter = KycMoreConverter,
                    moreInteractor = FeatureUtils.getFeatureChecked(this[APPLICATION_KEY]!!, MoreFeatureApi::class.java, MoreInnerApi::class.java).getMoreInteractor(),
                    preferences = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, PreferencesApi::class.java).getPreferencesContainer(),
                    schedulers = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, ReactiveApi::class.java).rxSchedulersProvider,
                    savedState = createSavedStateHandle(),
                    supportInteractor = FeatureUtils.getFeature(this[APPLICATION_KEY]!!, SupportFeatureApi::class.java).supportInteractor,
                )
            }
        }
    }
}
