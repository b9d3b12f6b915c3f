/*
 * Declares a text target's raw value, masked display text, cursor position and optional change
 * listener.
 */
package io.zalsarix.lib.design.system.presentation.custom.view.currency.edit.text

import java.util.function.Consumer

interface CurrencyOutputCallback {
    var raw: String
    val onValueChangeListener: Consumer<String>?
    fun setMaskedText(str: String)
    fun setSelection(index: Int)
}
