package io.zalsarix.feature.user.impl.presentation.recovery

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.twofa.impl.TwoFaHostApp
import io.zalsarix.feature.user.impl.presentation.activation.ActivationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Password recovery: the reset request for a login leads on to the code screen for that login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TwoFaHostApp::class)
class RecoveryScreenTest {

    @Test
    fun `a reset request for the login opens the code screen for it`() {
        val app = ApplicationProvider.getApplicationContext<TwoFaHostApp>()
        CoinStandIn("ann@example.com").use { standIn ->
            app.remote = standIn.remote
            ActivityScenario.launch<RecoveryPasswordActivity>(Intent(app, RecoveryPasswordActivity::class.java).putExtra("EXTRA_LOGIN", "ann@example.com")).use { scenario ->
                scenario.onActivity { it.findViewById<android.view.View>(com.casheron.R.id.continue_button).performClick() }
                repeat(100) { if (ShadowDialog.getLatestDialog() == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
                (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                scenario.onActivity {
                    val next = shadowOf(it).nextStartedActivity
                    assertEquals(ActivationActivity::class.java.name, next.component?.className)
                    assertEquals("ann@example.com", next.getStringExtra("EXTRA_LOGIN"))
                }
            }
        }
    }
}
