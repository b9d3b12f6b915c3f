/*
 * Lists the actions the password step reports: password edits, back, save, and error changes.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.password

sealed interface PasswordStepEvent {
    data class OnPasswordChange(val input: String) : PasswordStepEvent

    object OnBackPressed : PasswordStepEvent

    object OnSaveClick : PasswordStepEvent

    data class OnErrorChange(val throwable: Throwable? = null) : PasswordStepEvent
}
