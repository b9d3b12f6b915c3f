package io.zalsarix.feature.coin.impl.presentation.send.outer

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import java.math.BigDecimal

/**
 * The outer transfer screen's amount block: the balance line, the amount input with the coin's
 * symbol, and the amount's fiat estimate. Disabling it disables the input.
 */
class OuterTransferInputView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val balanceTextView = TextView(context)
    private val inputEditText = EditText(context)
    private val symbolTextView = TextView(context)
    private val amountTextView = TextView(context)

    /** Gets each amount the user types (zero while the text is no number). */
    var onValueChanged: ((BigDecimal) -> Unit)? = null

    init {
        inputEditText.doAfterTextChanged { onValueChanged?.invoke(it?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO) }
        orientation = VERTICAL
        addView(balanceTextView)
        addView(LinearLayout(context).apply {
            addView(inputEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(symbolTextView)
        })
        addView(amountTextView)
    }

    fun setTextBalance(text: String?) {
        balanceTextView.text = text
    }

    fun setInputText(text: String?) {
        inputEditText.setText(text)
    }

    fun setAmountText(text: String?) {
        amountTextView.text = text
    }

    fun setSymbolText(text: String?) {
        symbolTextView.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        inputEditText.isEnabled = enabled
    }
}
