package io.zalsarix.feature.more.impl.models

import android.os.Parcelable
import io.zalsarix.lib.entity.models.parcelable.CodeState
import kotlinx.parcelize.Parcelize

/**
 * Represents the different steps in the password change process.
 */
sealed class ChangePasswordStep : Parcelable {
	/**
	 * Initial step of the password change workflow.
	 *
	 * @property isContinueButtonEnabled Determines whether the continue button should be enabled in the UI.
	 */
	@Parcelize
	data class Startup(
		val isContinueButtonEnabled: Boolean,
	) : ChangePasswordStep()

	/**
	 * Represents the step where the user enters the verification code.
	 *
	 * @property pinCode The verification code entered by the user
	 * @property pinCodeMaxLength Maximum allowed length for the PIN code
	 * @property codeState Current state of the code entry process (default: WAITING_INPUT)
	 */
	@Parcelize
	data class InputCode(
		val pinCode: String,
		val pinCodeMaxLength: Int,
		val codeState: CodeState = CodeState.WAITING_INPUT,
	) : ChangePasswordStep()

	/**
	 * Represents the step where the user enters a new password.
	 *
	 * @property resetToken Token required to set the new password
	 * @property password New password entered by the user
	 * @property upperCaseChar Indicates if password contains uppercase characters
	 * @property lowerCaseChar Indicates if password contains lowercase characters
	 * @property anyDigit Indicates if password contains numeric digits
	 * @property minimumLength Indicates if password meets minimum length requirement
	 * @property isSaveButtonEnabled Indicates if the save button should be enabled
	 * @property isInputEnabled Indicates if input fields are enabled (default: true)
	 */
	@Parcelize
	data class InputPassword(
		val resetToken: String,
		val password: String = "",
		val upperCaseChar: Boolean = false,
		val lowerCaseChar: Boolean = false,
		val anyDigit: Boolean = false,
		val minimumLength: Boolean = false,
		val isSaveButtonEnabled: Boolean = false,
		val isInputEnabled: Boolean = true,
	) : ChangePasswordStep()
}
