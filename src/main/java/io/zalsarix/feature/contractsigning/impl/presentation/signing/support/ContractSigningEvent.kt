package io.zalsarix.feature.contractsigning.impl.presentation.signing.support

import android.content.Context

/**
 * Screen events; OnErrorChange with its default null clears the error, and OnConfirmWithTwoFa may
 * carry a null code, so handlers must allow for both.
 */
internal sealed interface ContractSigningEvent {
    /** Fired when user toggles the agreement checkbox. */
    data object OnToggleAgreement : ContractSigningEvent

    /** Fired after the questionnaire PDF was consumed by the UI. */
    data object OnQuestionnairePdfConsumed : ContractSigningEvent

    /** Replaces the current screen error. */
    data class OnErrorChange(val throwable: Throwable? = null) : ContractSigningEvent

    /** Fired when user taps the questionnaire button. */
    data class OnQuestionnaireClick(val context: Context) : ContractSigningEvent

    /** Fired once the 2FA confirmation has been launched. */
    data object OnConfirmWithTwoFaLaunched : ContractSigningEvent

    /** Fired when user taps the sign button. */
    data object OnSignClick : ContractSigningEvent

    /** Fired when user submits a 2FA code. */
    data class OnConfirmWithTwoFa(val code: String?) : ContractSigningEvent
}
