/*
 * Renders AmlEntryPoint alone in the app theme and clicks the AML panel's main message. It then
 * checks that the application recorded a start of AmlHistoryActivity. No server is involved; the
 * only class-level setup is installing the key store.
 */
package io.zalsarix.feature.dashboard.impl.presentation.support

import android.app.Application
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.casheron.R
import io.zalsarix.feature.aml.impl.presentation.history.AmlHistoryActivity
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag
import io.zalsarix.stub.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard's AML panel starts the AML check through the app's AML feature (WalletApplication.startAmlFlow). */
@RunWith(RobolectricTestRunner::class)
class AmlEntryPointTest {

    companion object {
        // The application opens the key store in onCreate, before a test body runs.
        @JvmStatic @BeforeClass fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `the AML panel opens the AML history`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        compose.setContent { ZalsarixThemeWithNullableFlag { AmlEntryPoint(Modifier) } }
        // The node is found by the string resource's current text, so the test keeps working if
        // that text changes.
        compose.onNodeWithText(app.getString(R.string.dashboard_aml_panel_main_message)).performClick()
        // The start is recorded on the application, since the composable runs without an activity
        // under test. If nothing started, nextStartedActivity is null and the comparison fails.
        assertEquals(AmlHistoryActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
