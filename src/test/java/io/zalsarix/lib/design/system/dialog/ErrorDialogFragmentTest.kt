/*
 * Shows an ErrorDialogFragment in a resumed activity through DialogUtils.showSingleDialog2. It
 * checks that the message is displayed and that pressing OK removes the fragment from the fragment
 * manager.
 */
package io.zalsarix.lib.design.system.dialog

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ErrorDialogFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsMessageAndClosesOnOk() {
        // The activity is taken to resumed so that its fragment manager can show the dialog.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        // The lambda builds the dialog, and the tag given here is the one the final check searches
        // for.
        DialogUtils.showSingleDialog2(activity.supportFragmentManager, "ErrorDialogFragment") {
            ErrorDialogFragment.newInstance("Not enough coins")
        }
        compose.onNodeWithText("Not enough coins").assertIsDisplayed()
        compose.onNodeWithText("OK").performClick()
        // waitForIdle lets the dismissal finish before the fragment manager is queried.
        compose.waitForIdle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ErrorDialogFragment"))
    }
}
