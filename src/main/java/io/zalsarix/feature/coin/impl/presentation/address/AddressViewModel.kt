/*
 * Drives a screen where the user enters a recipient wallet address for a coin and has it checked
 * with the broker before going on. The screen sends events to obtainEvent, which rewrites the
 * AddressModel held by AddressSavedStateFacade. The screen observes that model through state.
 * Continue, or a recipient passed in the launch extras, starts validateAddress: it locks input,
 * asks the broker repository on the IO dispatcher, and maps the ValidationDetails result to an
 * error dialog or to a KYC status check. For the three transfer cases, the KYC check then runs an
 * AddressTransferAction.
 */
package io.zalsarix.feature.coin.impl.presentation.address

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.casheron.R
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.feature.coin.impl.models.AddressModel
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.kyc.api.domain.KycInteractor
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.common.presentation.ResException
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.core.error.models.ContractSigningRequiredException
import io.zalsarix.lib.core.essential.panic
import io.zalsarix.lib.entity.models.ValidationDetails
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Built only through Factory, and also observes the owner's lifecycle so that onCreate can start
 * validation.
 */
internal class AddressViewModel(
    private val brokerRepository: BrokerRepository,
    private val kycInteractor: KycInteractor,
    private val schedulers: RxSchedulersProvider,
    val savedState: AddressSavedStateFacade,
    private val dispatchers: DispatchersProvider
) : AppViewModel(), DefaultLifecycleObserver, EventHandler<AddressEvent> {

    companion object {

        val Factory = InitializerViewModelFactoryBuilder().apply {
            // The recipe of HistoryCreationDispatcher(3), which builds it from the app's features.
            addInitializer(AddressViewModel::class) {
                // The application object must implement FeatureContainer, or this cast throws when
                // the view model is created.
                val features = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as FeatureContainer
                AddressViewModel(
                    features.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository,
                    features.getFeature(KycFeatureApi::class.java).getKycInteractor(),
                    features.getFeature(ReactiveApi::class.java).rxSchedulersProvider,
                    AddressSavedStateFacade(createSavedStateHandle()),
                    features.getFeature(CoroutinesApi::class.java).dispatchersProvider
                )
            }
        }.build()
    }

    /**
     * Every handler below copies state.value and writes the copy back with saveModel, so each
     * change starts from the latest model.
     */
    val state: StateFlow<AddressModel> = savedState.model


    override fun onCreate(owner: LifecycleOwner) {
        // Validation from the extras runs only when the facade reports a first create, so in any
        // other case it is not sent again.
        if (!savedState.isFirstCreate) return

        // With no recipient extra the screen just waits for user input.
        val address = savedState.savedState.get<String>("EXTRA_RECIPIENT") ?: return

        validateAddress(address)
    }

    /**
     * Each branch replaces the whole model with a copy, changing only the fields that event
     * affects.
     */
    override fun obtainEvent(event: AddressEvent) {
        when (event) {
            is AddressEvent.DismissKycDialog -> {
                // Clearing kycStatus together with setting the event's throwable closes the KYC
                // dialog, and any error it carries then shows as the error dialog.
                savedState.saveModel(
                    state.value.copy(
                        throwable = event.throwable,
                        kycStatus = null
                    )
                )
            }

            // Back navigation is handled by the screen itself
            AddressEvent.OnBackPressed -> panic()

            AddressEvent.OnContinueClick -> {
                validateAddress(state.value.recipientWalletAddress.toString())
            }

            is AddressEvent.OnAddressChanged -> {
                val address = event.address
                // Continue is enabled only while the text is non-empty. Typing "a" enables it, and
                // deleting back to "" disables it again.
                savedState.saveModel(
                    state.value.copy(
                        recipientWalletAddress = state.value.recipientWalletAddress.copy(address = address),
                        isContinueButtonEnabled = address.isNotEmpty()
                    )
                )
            }

            is AddressEvent.OnDetailsChanged -> {
                savedState.saveModel(
                    state.value.copy(
                        recipientWalletAddress = state.value.recipientWalletAddress.let {
                            // Positional copy keeps the current address and replaces the second
                            // constructor value with the new details.
                            it.copy(it.address, event.details)
                        }
                    )
                )
            }

            AddressEvent.DismissErrorDialog -> {
                // Closing the error dialog leaves the rest of the model, including input flags,
                // unchanged.
                savedState.saveModel(state.value.copy(throwable = null))
            }

            AddressEvent.ClearRoute -> {
                // Sets route back to null so the same route value is not left in the model.
                savedState.saveModel(state.value.copy(route = null))
            }
        }
    }

    private fun validateAddress(address: String) {
        // The coroutine updates state before, during and after the remote call. Input is locked
        // first, and every exit path unlocks it again.
        launchHandled {

            // Lock the screen while the address is being checked
            savedState.saveModel(state.value.copy(isContinueButtonEnabled = false, isInputEnabled = false))
            try {
                // Only the broker request runs on the IO dispatcher, and the model updates stay on
                // the launching context. A missing EXTRA_COIN_CODE makes !! throw inside the try,
                // so it ends in the generic catch and is shown as an error.
                val validationResult = withContext(dispatchers.ioScheduler) {
                    brokerRepository.signUp(savedState.savedState.get<String>("EXTRA_COIN_CODE")!!, address).details
                }

                applyValidation(validationResult, address)

                // This unlock runs as soon as applyValidation returns, while a KYC check it
                // started may still be pending on Rx schedulers.
                savedState.saveModel(
                    state.value.copy(
                        isContinueButtonEnabled = state.value.recipientWalletAddress.address.isNotEmpty(),
                        isInputEnabled = true
                    )
                )
            } catch (e: CancellationException) {
                savedState.saveModel(
                    state.value.copy(
                        isContinueButtonEnabled = state.value.recipientWalletAddress.address.isNotEmpty(),
                        isInputEnabled = true
                    )
                )
                // Cancellation is rethrown after unlocking. Without this branch, the Throwable
                // catch would swallow it and show it as an error dialog.
                throw e
            } catch (signingReq: ContractSigningRequiredException) {
                savedState.saveModel(
                    state.value.copy(
                        isContinueButtonEnabled = state.value.recipientWalletAddress.address.isNotEmpty(),
                        isInputEnabled = true
                    )
                )
                // Signing-required errors are passed up out of the block after unlocking rather
                // than stored as the dialog throwable.
                throw signingReq
            } catch (th: Throwable) {

                // Any other failure re-enables input and stores the throwable so the screen can
                // show it.
                savedState.saveModel(
                    state.value.copy(
                        isContinueButtonEnabled = state.value.recipientWalletAddress.address.isNotEmpty(),
                        throwable = th,
                        isInputEnabled = true
                    )
                )
            }
        }
    }


    private fun runAfterKycCheck(actionAfterKyc: () -> Unit) {
        // The KYC status is fetched on the IO scheduler and observed on the main scheduler. On
        // success the emitted value is not inspected and the action runs. On error, input is
        // unlocked and the error is stored.
        val disposable: Disposable = kycInteractor.kycStatusMapped()
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .subscribe(
                { actionAfterKyc() }
            ) { error ->
                savedState.saveModel(
                    state.value.copy(
                        isContinueButtonEnabled = state.value.recipientWalletAddress.address.isNotEmpty(),
                        throwable = error,
                        isInputEnabled = true
                    )
                )
            }
        // Registered through addDisposable, so the pending check is kept with the view model's
        // other subscriptions.
        addDisposable(disposable)
    }

    private fun applyValidation(
        validationDetails: ValidationDetails,
        address: String
    ) {
        // Each ValidationDetails value is handled. The two invalid or own-address cases only set
        // an error message, and the three remaining cases go through the KYC check.
        when (validationDetails) {
            ValidationDetails.INVALID -> {
                savedState.saveModel(
                    state.value.copy(
                        throwable = ResException(
                            R.string.wallet_send_address_invalid_address
                        )
                    )
                )
            }

            ValidationDetails.LOGIN_OWN,
            ValidationDetails.INTERNAL_ADDRESS_OWN -> {
                savedState.saveModel(
                    state.value.copy(
                        throwable = ResException(
                            R.string.wallet_send_address_own_address
                        )
                    )
                )
            }


            ValidationDetails.LOGIN_OTHER -> {
                // The three transfer cases build the same action type with this view model and the
                // address, and differ only in the integer passed as the third argument.
                runAfterKycCheck(AddressTransferAction(this, address, 0))
            }

            ValidationDetails.INTERNAL_ADDRESS_OTHER -> {
                runAfterKycCheck(
                    AddressTransferAction(
                        this,
                        address,
                        1
                    )
                )
            }

            ValidationDetails.EXTERNAL_ADDRESS -> {

                runAfterKycCheck(
                    AddressTransferAction(
                        this,
                        address,
                        2
                    )
                )

            }
        }
    }


}
