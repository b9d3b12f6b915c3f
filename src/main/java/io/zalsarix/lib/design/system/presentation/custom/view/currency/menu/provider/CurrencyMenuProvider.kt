/*
 * Supplies a toolbar action view for a change-currency menu item and updates the text it shows.
 * The menu calls onCreateActionView(forItem), which inflates the layout and caches two child
 * views. setCurrencyText depends on that cache, so calling it earlier makes the lateinit field
 * throw. fromToolbar finds the provider by menu id and throws IllegalStateException when the item,
 * its provider or the expected type is missing.
 */
package io.zalsarix.lib.design.system.presentation.custom.view.currency.menu.provider

import android.content.Context
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.internal.view.SupportMenuItem
import androidx.core.view.ActionProvider
import com.casheron.R
import com.google.android.material.appbar.MaterialToolbar

class CurrencyMenuProvider(context: Context) : ActionProvider(context) {

    private lateinit var selectCurrencyLayout: View
    private lateinit var currencyTextView: TextView

    /**
     * Inflates without caching; only the forItem overload fills the lateinit fields.
     */
    override fun onCreateActionView(): View {
        return View.inflate(context, R.layout.view_menu_currency, null)
    }

    override fun onCreateActionView(forItem: MenuItem): View {
        val view = onCreateActionView()
        selectCurrencyLayout = view.requireViewById(R.id.selectCurrencyLayout)
        currencyTextView = view.requireViewById(R.id.currencyTextView)
        return view
    }

    fun setCurrencyText(text: String) {
        // Only a GONE label is made visible; an INVISIBLE one stays as it is.
        if (currencyTextView.visibility == View.GONE) {
            currencyTextView.visibility = View.VISIBLE
        }
        currencyTextView.text = text
    }

    companion object {
        val menuActionChangeCurrency = R.id.menu_action_change_currency

        @JvmStatic
        fun fromToolbar(toolbar: MaterialToolbar): CurrencyMenuProvider {
            val menuItem: MenuItem? = toolbar.menu.findItem(menuActionChangeCurrency)
            val provider = if (menuItem is SupportMenuItem) {
                menuItem.supportActionProvider
            } else {
                Log.w("MenuItemCompat", "getActionProvider: item does not implement SupportMenuItem; returning null")
                null
            } ?: error("Required value was null.")

            return provider as? CurrencyMenuProvider
                ?: error("CurrencyMenuProvider не найден")
        }
    }
}
