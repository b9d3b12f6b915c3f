package io.zalsarix.feature.contractsigning.impl.presentation.signing.models

import android.net.Uri

/**
 * UI state for Contract Signing screen.
 *
 * This state stores user input (agreement checkbox), the questionnaire PDF,
 * and UI feedback (loading/error).
 */
internal data class ContractSigningModel(
    /** Whether user agreed to sign contract terms. */
    val isAgreementChecked: Boolean = false,
    /** True while a request is running. */
    val isLoading: Boolean = false,
    /** Current screen error. */
    val throwable: Throwable? = null,
    /** URI of the questionnaire PDF. */
    val questionnairePdfUri: Uri? = null,
    /** Required two-factor code type, if any. */
    val requiredTwoFaType: Int? = null,
    /** True when signing has completed successfully. */
    val isSignedSuccessfully: Boolean = false,
)
