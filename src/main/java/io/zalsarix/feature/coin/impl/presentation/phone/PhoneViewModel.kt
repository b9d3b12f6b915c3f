/*
 * Holds the phone entry state: a text field seeded from SavedStateHandle and a MutableStateFlow of
 * PhoneModel that the screen renders. Once onCreate runs as a lifecycle observer, each edit is
 * stripped to digits, saved under KEY_INPUT and checked locally with libphonenumber.
 * startValidation asks ContactsInteractor about the number on the IO dispatcher. It then folds the
 * answer into the model as transfer arguments, a recipient result, a KYC status, an unknown client
 * or an error. Every model change replaces the whole value through updateModel, so each step
 * copies the current model first.
 */
package io.zalsarix.feature.coin.impl.presentation.phone

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.createSavedStateHandle
import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.di.inner.CoinInnerApi
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.core.di.FeatureContainer
import io.michaelrocks.libphonenumber.android.metadata.source.AssetsMetadataLoader
import androidx.lifecycle.viewmodel.viewModelFactory

import io.zalsarix.feature.coin.impl.domain.contacts.ContactsInteractor
import io.zalsarix.feature.coin.impl.models.PhoneModel
import io.zalsarix.feature.coin.impl.models.PhoneValidation
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.models.RecipientResult
import io.zalsarix.feature.coin.impl.models.TransferArguments
import io.zalsarix.feature.coin.impl.models.TransferType
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.lib.common.phone.domain.PhoneParser
import io.zalsarix.lib.common.presentation.compose.EventHandler
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * ViewModel для экрана [PhoneScreen], управляет вводом и валидацией номера.
 *
 * @property contactsInteractor интерактор контактов и верификации номера.
 * @property dispatchersProvider провайдер диспетчеров для корутин.
 * @property phoneParser парсер номеров телефонов.
 * @property savedStateHandle хранилище данных между пересозданиями.
 */
internal class PhoneViewModel(
    private val contactsInteractor: ContactsInteractor,
    val dispatchersProvider: DispatchersProvider,
    private val phoneParser: PhoneParser,
    private val savedStateHandle: SavedStateHandle
) : AppViewModel(),
    DefaultLifecycleObserver {

    /**
     * Restores the saved text with the cursor after the last character, so "12345" gives
     * TextRange(5, 5). It is empty when nothing was saved.
     */
    val inputState: TextFieldState = savedStateHandle.get<String>("KEY_INPUT").orEmpty().let { input ->
        TextFieldState(input, TextRange(input.length, input.length))
    }

    /**
     * Assigned once in the init block below, and afterwards only replaced whole through
     * updateModel.
     */
    val uiState: MutableStateFlow<PhoneModel>

    /**
     * Возвращает текущую модель (удобный геттер).
     */
    fun getCurrentModel(): PhoneModel {
        return uiState.value
    }

    /**
     * Проверяет корректность номера телефона.
     */
    private fun isValidPhoneNumber(input: String): Boolean {
        // Blank input or any non-digit character fails before the parser is reached.
        val digits: String = input.trim()
        if (digits.isBlank()) return false
        if (!digits.all { it.isDigit() }) {
            return false
        }
        val phoneUtil: PhoneNumberUtil = phoneParser.phoneNumberUtil
        return try {
            // The leading plus makes the parser read the country code from the digits themselves,
            // so the empty default region is not needed.
            val e164: String = "+$digits"
            val number: Phonenumber.PhoneNumber = Phonenumber.PhoneNumber()
            phoneUtil.parse(e164, "", number)
            val formatted: String = phoneUtil.format(
                number,
                PhoneNumberUtil.PhoneNumberFormat.E164
            )
            // The parsed number must format back to exactly the same E.164 text. If the parser
            // drops or reinterprets any digit the check fails, and the number must also pass
            // isValidNumber.
            formatted == e164 && phoneUtil.isValidNumber(number)
        } catch (e: NumberParseException) {
            // Text the parser cannot read at all counts as invalid rather than raising an error.
            false
        }
    }

    fun updateModel(model: PhoneModel) {
        // Replaces the whole model, so callers build the new value with copy on the current one to
        // keep the other fields.
        uiState.value = model
    }

    init {
        // Validity is computed from the restored input, so the flag matches the field before the
        // first edit arrives.
        uiState = MutableStateFlow(
            PhoneModel(
                isValidPhone = isValidPhoneNumber(savedStateHandle.get<String>("KEY_INPUT").orEmpty()),
            )
        )
    }
    override fun onCleared() {
        super.onCleared()
        // Releases the interactor together with the ViewModel.
        contactsInteractor.clear()
    }

    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch {
            val phoneFlow: Flow<CharSequence> = snapshotFlow { inputState.text }
            // collectLatest drops the handling of an older text as soon as newer text arrives.
            phoneFlow.collectLatest { charSequence ->
                val filtered: String = charSequence.filter { it.isDigit() }.toString()
                // Text with non-digits is rewritten in place. That edit emits again, and the
                // cleaned text then takes the else branch, so "12-34" becomes "1234", which is
                // saved and validated on the next pass.
                if (filtered != charSequence.toString()) {
                    inputState.edit {
                        replace(0, length, filtered)
                    }
                } else {
                    // Saved so that a recreated ViewModel restores both the field and the initial
                    // validity from this key.
                    savedStateHandle["KEY_INPUT"] = filtered
                    val isValid: Boolean = isValidPhoneNumber(filtered)
                    val model: PhoneModel = getCurrentModel()
                    updateModel(model.copy(isValidPhone = isValid))
                }
            }
        }
    }

    fun startValidation(
        phone: String
    ) {
        viewModelScope.launch {
            val model: PhoneModel = getCurrentModel()
            // Sets the progress flag before the request. Each result branch below clears it again.
            updateModel(model.copy(isValidationInProgress = true))
            // The coin code lookup is inside runCatching, so its failure also ends in onFailure,
            // together with errors from the interactor.
            val result: Result<PhoneValidation> = withContext(dispatchersProvider.ioScheduler) {
                runCatching {
                    contactsInteractor.validatePhone(
                        code = savedStateHandle.get<String>("EXTRA_COIN_CODE")!!,
                        phone = phone
                    )
                }
            }
            result.fold(
                onSuccess = { validation: PhoneValidation ->
                    when (validation) {
                        is PhoneValidation.InternalClient -> {
                            // EXTRA_RETURN_RESULT decides which single result is filled. When it
                            // is true, a recipient result goes back to the caller and transferArgs
                            // stays null. When it is false, transfer arguments are built from the
                            // coin code and name and recipientResult stays null.
                            val returnResult: Boolean = savedStateHandle.get<Boolean>("EXTRA_RETURN_RESULT")!!
                            val recipientResult: RecipientResult? =
                                if (returnResult) {
                                    RecipientResult(
                                        Recipient.Phone(phone = phone),
                                        TransferType.INTERNAL
                                    )
                                } else null
                            val transferArgs: TransferArguments? =
                                if (!returnResult) {
                                    TransferArguments(
                                        savedStateHandle["EXTRA_COIN_CODE"]!!,
                                        savedStateHandle["EXTRA_COIN_NAME"]!!,
                                        Recipient.Phone(phone = phone),
                                        null,
                                        TransferType.INTERNAL
                                    )
                                } else null
                            // Reads the model again instead of reusing the copy from the start, so
                            // isValidPhone updates made by the text collector during the request
                            // are kept.
                            updateModel(
                                getCurrentModel().copy(
                                    isValidationInProgress = false,
                                    transferArguments = transferArgs,
                                    recipientResult = recipientResult
                                )
                            )
                        }

                        is PhoneValidation.KycRequired -> {
                            // Only the KYC status is stored, and the screen decides what to show
                            // for it.
                            updateModel(
                                getCurrentModel().copy(
                                    isValidationInProgress = false,
                                    kycStatus = validation.status
                                )
                            )
                        }

                        is PhoneValidation.UnknownClient -> {
                            // The whole UnknownClient answer is kept in the model.
                            updateModel(
                                getCurrentModel().copy(
                                    isValidationInProgress = false,
                                    unknownClient = validation
                                )
                            )
                        }
                    }
                },
                onFailure = { throwable: Throwable ->
                    updateModel(
                        getCurrentModel().copy(isValidationInProgress = false, throwable = throwable)
                    )
                }
            )
        }
    }

    companion object {
        /**
         * Builds the ViewModel from creation extras: the application context, the coin feature's
         * interactor and the coroutine dispatchers.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The recipe of LambdaInitializer(0): a new PhoneNumberUtil over the app's assets.
                val context = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!
                // The application must implement FeatureContainer for this cast to succeed. The
                // parser gets its own PhoneNumberUtil that loads metadata from the app's assets.
                PhoneViewModel(
                    FeatureUtils.getFeatureChecked(context, CoinFeatureApi::class.java, CoinInnerApi::class.java).contactsInteractor,
                    (context as FeatureContainer).getFeature(CoroutinesApi::class.java).dispatchersProvider,
                    PhoneParser(PhoneNumberUtil.createInstance(AssetsMetadataLoader(context.assets))),
                    createSavedStateHandle()
                )
            }
        }
    }
}
