/*
 * Bundles many small state updates into one no-argument callback, so one class can serve several
 * screens. The caller passes a MutableState and an integer, and invoke picks the update by that
 * integer. Most cases clear the throwable on a copied model, flip or set a Boolean, or set the
 * value to null. Cases 4 to 7 hand the state to the imported functions instead. Each cast assumes
 * the state holds the type its case expects, so pairing a number with the wrong state throws
 * ClassCastException.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.google.compose

import androidx.compose.runtime.MutableState
import io.zalsarix.feature.system.message.impl.models.NoticeModel
import io.zalsarix.feature.twofa.impl.presentation.more.phone.TwoFaPhoneDisableModel
import io.intercom.android.sdk.survey.ui.questiontype.a as datePickerA
import io.intercom.android.sdk.survey.ui.questiontype.b as datePickerB
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.a as dropDownA
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.f as dropDownF

/** Shared callback; [actionType] selects which update is applied to [state]. */
class GoogleModelAction(
    val state: MutableState<Any?>,
    val actionType: Int
) : Function0<Unit> {
    override fun invoke() {
        when (actionType) {
            0 -> {
                // Case 0 expects a TwoFaGoogleModel; copy keeps every other field and only drops
                // the error.
                val result = state.value as TwoFaGoogleModel
                state.value = result.copy(
                    throwable = null
                )
            }

            1 -> {
                state.value = false
            }

            2 -> {
                val model = (state.value) as TwoFaPhoneDisableModel
                state.value = model.copyModel(
                    throwable = null
                )
            }

            3 -> {
                val model =
                    (state.value) as Boolean
                // Cases 3 and 8 toggle the flag: true becomes false and false becomes true.
                state.value = model.not()
            }

            4 -> datePickerA(state)

            5 -> datePickerB(state)

            6 -> dropDownF(state)

            7 -> dropDownA(state)

            8 -> {
                val model = state.value as Boolean
                state.value = model.not()
            }

            9 -> {
                state.value = false
            }

            10 -> {
                state.value = null
            }

            11 -> {
                state.value = true
            }

            12 -> {
                state.value = null
            }

            else -> {
                // Any number outside 0 to 12, negative ones included, lands here and expects a
                // NoticeModel.
                val model = (state.value) as NoticeModel
                state.value = model.copy(throwable = null)
            }
        }
    }
}
