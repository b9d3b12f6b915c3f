/*
 * Holds the state of a bank account details form and turns it into a fiat withdrawal method. The
 * state starts with one blank FieldState per AccountField, submitted values are trimmed into their
 * field, and confirm is enabled only while no field is blank. Confirm reads the current fields and
 * the fiat code from the saved state handle, then calls FiatInteractor in a coroutine. The result
 * lands in resultDetails, while a failure lands in throwable through exceptionHandler. As a
 * lifecycle observer it recomputes the confirm flag on each resume.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi
import io.zalsarix.feature.coin.impl.domain.fiat.FiatInteractor
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.AccountDetailsInputModel
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.AccountField
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.models.FieldState
import io.zalsarix.feature.coin.impl.presentation.fiat.wallet.account.input.support.AccountDetailsInputEvent
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.core.essential.panic

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

internal class AccountDetailsInputViewModel(handle: SavedStateHandle,

                                            val fiatInteractor: FiatInteractor,


) :  AppViewModel(),EventHandler<AccountDetailsInputEvent>,DefaultLifecycleObserver {

    /**
     * The value comes from the saved state handle, which the factory builds from the creation
     * extras, so a missing EXTRA_FIAT_CODE throws during construction.
     */
    private val fiatCode: String = handle.get<String>(FIAT_CODE)!!

    /**
     * It reads mutableState, which is declared below; this works because handleException only runs
     * after construction. Confirm disables the button first, so a failure turns it back on when
     * every field is still filled.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Timber.e(exception)
                mutableState.update {
                    it.copy(throwable = exception, isConfirmEnabled = it.fields.none { field -> field.value.isBlank() })
                }
            }
        }


    private val mutableState = MutableStateFlow(
        AccountDetailsInputModel(fields = AccountField.entries.map { FieldState(it, "") }, activeField = null, isConfirmEnabled = false))
    val state: StateFlow<AccountDetailsInputModel> = mutableState.asStateFlow()

    override fun obtainEvent(event: AccountDetailsInputEvent) {
        when (event) {
            AccountDetailsInputEvent.OnBackPressed -> panic()
            is AccountDetailsInputEvent.OnFieldValueSubmit -> {
                mutableState.update {
                    // Only the field matching event.field changes. Because of trimming, a value
                    // such as "  1234 " is stored as "1234", and an all-space value becomes blank
                    // and keeps confirm disabled.
                    val fields = it.fields.map { field ->
                        if (field.field == event.field) field.copy(field.field, event.value.trim(), false) else field
                    }
                    // Clearing activeField closes the field opened by OnFieldClick.
                    it.copy(
                        fields = fields,
                        activeField = null,
                        isConfirmEnabled = fields.none { field -> field.value.isBlank() },
                    )
                }
            }

            is AccountDetailsInputEvent.OnFieldClick -> {
                mutableState.update { it.copy(activeField = event.field) }
            }

            AccountDetailsInputEvent.OnDismissDialog -> {
                mutableState.update { it.copy(activeField = null) }
            }

            AccountDetailsInputEvent.OnConfirmClick -> {
                // Confirm stays disabled after a successful call; only the exception handler or
                // onResume turns it back on.
                mutableState.update { it.copy(isConfirmEnabled = false) }
                val fields = mutableState.value.fields
                // first always finds a match here, because the fields list holds one entry per
                // AccountField: it starts that way and OnFieldValueSubmit only maps over it.
                val accountValue = { field: AccountField -> fields.first { it.field == field }.value }
                launchHandled(exceptionHandler) {
                    val result = fiatInteractor.createFiatWithdrawalMethod(
                        fullName = accountValue(AccountField.RECIPIENT_NAME),
                        bankAccountNumber = accountValue(AccountField.ACCOUNT_NUMBER),
                        bankAccountCurrency = fiatCode,
                        bankBic = accountValue(AccountField.BIK),
                        bankName = accountValue(AccountField.BANK_NAME)
                    )
                    mutableState.update {
                        it.copy(resultDetails = result)
                    }
                }
            }

            is AccountDetailsInputEvent.OnMethodCreated -> panic()

            is AccountDetailsInputEvent.OnErrorChange -> mutableState.update { it.copy(throwable = null) }
        }
    }

    /**
     * Example: with every field filled, coming back to the screen after a confirm sets
     * isConfirmEnabled back to true.
     */
    override fun onResume(owner: LifecycleOwner) {
        mutableState.update {
            it.copy(isConfirmEnabled = it.fields.none { field -> field.value.isBlank() })
        }

    }


    companion object {
        private const val FIAT_CODE = "EXTRA_FIAT_CODE"

        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // APPLICATION_KEY must be present in the creation extras, and the interactor comes
                // from the coin feature API looked up on the application.
                AccountDetailsInputViewModel(handle = createSavedStateHandle(), fiatInteractor = FeatureUtils.getFeatureChecked(this[APPLICATION_KEY]!!, CoinFeatureApi::class.java, CoinInnerApi::class.java).fiatInteractor)
            }
        }
    }
}
