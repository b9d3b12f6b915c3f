/*
 * Filters and normalizes each edit of a money text field, then writes the result into the shared
 * state and passes the normalized string to the callback. If normalization throws, the state and
 * callback are left untouched, so the keystroke is dropped. A separator error is only logged, and
 * any other failure is reported to Analytics.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import io.zalsarix.lib.analytics.Analytics
import io.zalsarix.lib.format.exception.MoneyException
import io.zalsarix.lib.format.exception.MultiDecimalSeparatorException
import io.zalsarix.lib.format.normalizeMoney

import timber.log.Timber

class MoneyTextFieldListener(
    private val valueState: MutableState<TextFieldValue>,
    private val allowNegative: Boolean,
    private val fractionDigits: Int,
    private val onValueChange: (String) -> Unit,
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        val oldValue = valueState.value
        try {
            // When negatives are not allowed, every minus sign in the text is removed before
            // normalizing, not just a leading one.
            val textForNormalize = if (allowNegative) {
                value.text
            } else {
                value.text.filter { it != '-' }
            }
            val normalizedText = normalizeMoney(
                text = textForNormalize,
                fractionDigits = fractionDigits
            )
            val normalizedTextFieldValue = value.copy(normalizedText)
            // If normalization turns the edit back into the previous text, the old selection is
            // kept so the cursor does not jump. For example, with "12.5" shown, a keystroke that
            // normalizes back to "12.5" keeps the cursor where it was.
            valueState.value = if (oldValue.text == normalizedTextFieldValue.text && value.text != normalizedTextFieldValue.text) {
                normalizedTextFieldValue.copy(selection = oldValue.selection)
            } else {
                normalizedTextFieldValue
            }
            // This runs only after the state has been updated, and it receives just the plain
            // normalized text.
            onValueChange(normalizedText)
        } catch (expected: MultiDecimalSeparatorException) {
            Timber.tag("money_text_field").e(expected)
        } catch (expected: Exception) {
            Analytics.recordError(MoneyException("Не удалось обработать введенное значение \"${value.text}\"", expected))
        }
    }
}
