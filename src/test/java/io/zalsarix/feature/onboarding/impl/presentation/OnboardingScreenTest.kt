/*
 * Renders OnboardingScreen with Compose under Robolectric, clicks Continue through its pages and
 * records the events it sends.
 */
package io.zalsarix.feature.onboarding.impl.presentation

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.zalsarix.feature.onboarding.impl.models.OnboardingEvent
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingScreenTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun continueWalksThroughTheFivePagesThenFinishes() {
        val events = mutableListOf<OnboardingEvent>()
        // onEvent only appends to the list, so the list shows exactly which events the screen
        // emitted and in what order.
        rule.setContent { ZalsarixThemeWithNullableFlag(false) { OnboardingScreen(onEvent = { events += it }) } }
        // Four clicks reach the fifth page, whose heading is checked, and emit nothing; the fifth
        // click emits OnFinish alone.
        repeat(4) { rule.onNodeWithText("Continue").performClick() }
        rule.onNodeWithText("Safe by design").assertExists()
        assertEquals(emptyList<OnboardingEvent>(), events)
        rule.onNodeWithText("Continue").performClick()
        assertEquals(listOf<OnboardingEvent>(OnboardingEvent.OnFinish), events)
    }
}
