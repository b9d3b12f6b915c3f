/*
 * Renders the investments launcher's composable content inside the app theme, with the theme's
 * flag passed as false, under Robolectric. It then checks that two fixed texts are present in the
 * composed tree.
 */
package io.zalsarix.feature.investments.impl.launcher

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvestmentsFeatureLauncherImplTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun `the investments tab shows the offer and its call to action`() {
        rule.setContent { ZalsarixThemeWithNullableFlag(false) { InvestmentsFeatureLauncherImpl().Content() } }
        rule.onNodeWithText("Portfolio analytics").assertExists()
        rule.onNodeWithText("Start investing").assertExists()
    }
}
