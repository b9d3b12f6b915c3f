/*
 * Checks CurrencyEditText formatting by calling its text watcher's format directly. With at most
 * two decimals, "1234567.891" shows as "1 234 567.89", grouped by spaces.
 */
package io.zalsarix.lib.design.system.presentation.custom.view.currency.edit.text

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CurrencyEditTextTest {
    @Test
    fun typedAmountShowsGroupedAndCutToTheAllowedFraction() {
        val field = CurrencyEditText(ApplicationProvider.getApplicationContext(), null)
        // Sets how many fraction digits format keeps, so it must come before the format call.
        field.setMaxDecimal(2)
        // What the watcher does with each edit of a focused field.
        field.textWatcher.format("1234567.891")
        assertEquals("1 234 567.89", field.text.toString())
    }
}
