package io.zalsarix.feature.coin.impl.presentation.asset

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.zalsarix.feature.scanner.impl.presentation.ScannerActivity
import io.zalsarix.wallet.AppRun
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf

/** The QR scanner from a wallet's Send sheet with the camera allowed (real app, signed in): CameraX starts, and a device without a camera gets the app's error. In a JVM of its own: CameraX keeps process-wide state. */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AssetScanTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `with the camera allowed but none on the device the scanner shows its error and closes`() {
        AppRun.prepareDevice()
        AppRun.signUp("sam@mail.test").apply { kycStatus = "PASS"; contractSigned = true }
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.CAMERA)
        AppRun.open(Intent(AppRun.app, AssetActivityRestyle::class.java).putExtra("EXTRA_ASSET_CODE", "BTC").putExtra("EXTRA_ASSET_NAME", "Bitcoin"))
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Send").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Send").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Send via QR code").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Send via QR code").performClick()
        var scan: Intent? = null
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); scan = shadowOf(AppRun.app).nextStartedActivity; scan != null }
        val scanner = AppRun.open(scan) as ScannerActivity
        val error = AppRun.app.getString(com.casheron.R.string.error_remote_unknown)
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText(error).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("OK").performClick()
        compose.waitUntil(10_000) { scanner.isFinishing }
    }
}
