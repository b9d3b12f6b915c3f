/*
 * Routes each PhoneEvent either to the hosting PhoneActivity or to its view model. Back presses
 * and returning a result act on the activity directly. Every other event goes through a nested
 * when on activity.viewModel, which mostly copies getCurrentModel() with some fields reset and
 * passes the copy to updateModel. Dismissing the KYC dialog clears kycStatus and stores the given
 * throwable, so an error can replace that dialog. Validation is launched in viewModelScope on
 * dispatchersProvider.ioScheduler.
 */
package io.zalsarix.feature.coin.impl.presentation.phone

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.viewModelScope

import io.zalsarix.lib.core.essential.panic

import kotlinx.coroutines.launch

/**
 * Processes [PhoneEvent] triggered by the UI of [PhoneActivity].
 *
 * It handles back navigation, returning the result and closing the screen,
 * dialog dismissal, input validation and clearing the pending route.
 */
internal class PhoneEventHandler(
    private val activity: PhoneActivity
) : (PhoneEvent) -> Unit {

    /**
     * Executes logic based on the UI [phoneEvent].
     */
    override fun invoke(phoneEvent: PhoneEvent) {
        when (phoneEvent) {
            PhoneEvent.OnBackPressed -> activity.onBackPressedDispatcher.onBackPressed()
            is PhoneEvent.ReturnResult -> {
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("CONTACT_RESULT", phoneEvent.recipientResult)
                    }
                )
                // setResult comes before finish, so the caller receives RESULT_OK together with
                // the recipient.
                activity.finish()
            }

            else -> activity.viewModel.run {
                // The inner when lists every PhoneEvent again. The two cases the outer when
                // already handles are routed to panic() and cannot be reached from here.
                when (phoneEvent) {
                    PhoneEvent.OnContinueClick -> {
                        // The text is read and trimmed before the coroutine starts. For example, "
                        // +123 " is validated as "+123".
                        val phone = inputState.text.toString().trim()
                        viewModelScope.launch(dispatchersProvider.ioScheduler) {
                            startValidation(phone = phone)
                        }
                    }

                    is PhoneEvent.OnErrorChange ->
                        updateModel(getCurrentModel().copy(throwable = phoneEvent.throwable))
                    PhoneEvent.DismissErrorDialog ->
                        updateModel(getCurrentModel().copy(throwable = null))
                    is PhoneEvent.ReturnResult -> {
                        panic()
                    }
                    PhoneEvent.OnBackPressed -> {
                        panic()
                    }
                    // Both navigation fields are reset together because PhoneContent sends
                    // ClearRoute after either kind of navigation.
                    PhoneEvent.ClearRoute -> {
                        updateModel(
                            getCurrentModel().copy(
                                transferArguments = null,
                                recipientResult = null,
                            )
                        )
                    }
                    is PhoneEvent.DismissKycDialog ->
                        updateModel(
                            getCurrentModel().copy(throwable = phoneEvent.throwable, kycStatus = null)
                        )
                    PhoneEvent.DismissInviteDialog ->
                        updateModel(getCurrentModel().copy(unknownClient = null))
                }
            }
        }
    }
}
