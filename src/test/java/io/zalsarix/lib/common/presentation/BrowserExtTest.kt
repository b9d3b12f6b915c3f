/*
 * Checks that openCustomTab starts an activity that views the given link. Robolectric records the
 * started intent instead of launching it, and the test compares that intent's action and data.
 */
package io.zalsarix.lib.common.presentation

import android.app.Activity
import android.content.Intent
import com.casheron.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A link opens in a custom tab coloured from the app theme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrowserExtTest {

    @Test
    fun `the link is opened for viewing`() {
        // The theme is set before openCustomTab runs, so the activity already carries the app
        // theme when the tab is built.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get().apply { setTheme(R.style.Theme_Wallet) }

        // getOrThrow turns a failed result into an exception, so a failure to open fails the test
        // at this line.
        openCustomTab(activity, "https://example.com/terms").getOrThrow()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.com/terms", started.action to started.dataString)
    }
}
