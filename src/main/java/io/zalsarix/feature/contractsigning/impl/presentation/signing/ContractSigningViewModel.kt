/*
 * Holds the contract signing screen's state in one StateFlow and turns UI events into state
 * changes. Simple events, such as toggling agreement or clearing an error, copy the current model
 * right away. Signing and the questionnaire download run in viewModelScope under a shared
 * exception handler that stores any failure and clears loading. Signing may end in a second-factor
 * request: the UI reads requiredTwoFaType, launches confirmation, reports that it launched, then
 * sends the code back through OnConfirmWithTwoFa. One-shot values such as the questionnaire URI
 * stay in state until the UI reports them consumed.
 */
package io.zalsarix.feature.contractsigning.impl.presentation.signing

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import io.zalsarix.feature.contractsigning.api.di.ContractSigningFeatureApi
import io.zalsarix.feature.contractsigning.impl.di.inner.ContractSigningInnerApi
import io.zalsarix.feature.contractsigning.impl.domain.ContractSigningInteractor
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.feature.contractsigning.impl.presentation.signing.models.ContractSigningModel
import io.zalsarix.feature.contractsigning.impl.presentation.signing.support.ContractSigningEvent
import io.zalsarix.lib.common.presentation.mvvm.AppViewModel
import io.zalsarix.lib.core.error.models.TwoFAException

import java.io.File

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ContractSigningViewModel(
    private val interactor: ContractSigningInteractor
) : AppViewModel() {

    /**
     * This is the single source of truth, and every change goes through updateState so collectors
     * of state see each new model.
     */
    private val mutableState = MutableStateFlow(ContractSigningModel())
    val state = mutableState.asStateFlow()
    private val currentModel: ContractSigningModel
        get() = mutableState.value

    /**
     * Receives exceptions not caught inside coroutines launched with it, so a failed PDF download
     * or a non-2FA signing error is stored as a throwable instead of crashing.
     */
    private val exceptionHandler = object: CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            updateState(currentModel.copy(isLoading = false, throwable = exception))
        }
    }

    private fun updateState(model: ContractSigningModel) {
        mutableState.update { model }
    }

    fun obtainEvent(event: ContractSigningEvent) {
        when (event) {
            ContractSigningEvent.OnToggleAgreement -> {
                updateState(currentModel.copy(isAgreementChecked = !currentModel.isAgreementChecked))
            }
            ContractSigningEvent.OnSignClick -> {
                sign(code = null)
            }
            is ContractSigningEvent.OnErrorChange -> {
                // Any OnErrorChange dismisses the stored error.
                updateState(model = currentModel.copy(throwable = null))
            }
            is ContractSigningEvent.OnQuestionnaireClick -> {
                val context = event.context

                viewModelScope.launch(exceptionHandler) {
                    val pdfBytes = interactor.getQuestionnairePdf()

                    // The file is overwritten on each click, and mkdirs covers the case where the
                    // cache subfolder does not exist yet.
                    val pdfsDir = File(context.cacheDir, "pdfs").apply {
                        mkdirs()
                    }
                    val pdfFile = File(pdfsDir, "questionnaire.pdf")

                    // A null result throws here and is reported through exceptionHandler.
                    pdfFile.writeBytes(pdfBytes!!)

                    // The authority must match a FileProvider declared for this package; otherwise
                    // getUriForFile throws and the handler records the error.
                    val uri = FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.fileprovider",
                        pdfFile
                    )
                    updateState(currentModel.copy(questionnairePdfUri = uri))
                }
            }
            ContractSigningEvent.OnQuestionnairePdfConsumed -> {
                updateState(currentModel.copy(questionnairePdfUri = null))
            }
            is ContractSigningEvent.OnConfirmWithTwoFa -> {
                sign(code = event.code)
            }
            ContractSigningEvent.OnConfirmWithTwoFaLaunched -> {
                updateState(currentModel.copy(isLoading = false, requiredTwoFaType = null))
            }
        }
    }

    private fun sign(code: String?) {
        // Loading is set before the coroutine starts, and a non-2FA failure clears it through
        // exceptionHandler.
        updateState(currentModel.copy(isLoading = true))
        viewModelScope.launch(exceptionHandler) {
            try {
                interactor.signContract(code)
                updateState(currentModel.copy(isSignedSuccessfully = true))
            } catch (error: TwoFAException) {
                // Loading stays on until the UI reports that the second-factor confirmation was launched
                updateState(currentModel.copy(requiredTwoFaType = error.twoFAType))
            }
        }
    }

    companion object {
        /**
         * Resolves the interactor by casting the feature's public API to the inner API, so the
         * factory needs the application in its creation extras.
         */
        val factory = viewModelFactory {
            initializer {
                ContractSigningViewModel(
                    interactor = (FeatureUtils.getFeature(this[APPLICATION_KEY]!!, ContractSigningFeatureApi::class.java) as ContractSigningInnerApi).interactor
                )
            }
        }
    }
}
