/*
 * Launches DesignActivity under a Compose rule and checks the showcase. The title and a primary
 * component are shown, and tapping the expandable header removes its body.
 */
package io.zalsarix.lib.design.system

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DesignActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<DesignActivity>()

    @Test
    fun showcaseShowsThemedComponents() {
        compose.onNodeWithText("Design system").assertIsDisplayed()
        compose.onNodeWithText("Primary").assertIsDisplayed()
        // The expandable header hides its body when tapped.
        compose.onNodeWithText("Expanded content").performScrollTo().assertIsDisplayed()
        compose.onNodeWithText("ExpandableHeader").performClick()
        // assertDoesNotExist is used because the collapsed body leaves the semantics tree rather
        // than merely being hidden.
        compose.onNodeWithText("Expanded content").assertDoesNotExist()
    }
}
