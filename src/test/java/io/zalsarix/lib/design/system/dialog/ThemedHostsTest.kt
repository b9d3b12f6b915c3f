/*
 * Opens several hosts whose Compose content reads the design palettes inside the full app run by
 * AppRun: two asset sheets, the wallet address dialog, and two activities started by class name.
 * Each host is opened and the main looper is drained. Any exception is collected as a "name:
 * error" line instead of being thrown, so one run reports every failing host. The test passes only
 * when that list is empty.
 */
package io.zalsarix.lib.design.system.dialog

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetBuyDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.dialogs.AssetSellDialogFragment
import io.zalsarix.lib.dialog.wallet.address.presentation.WalletAddressDialogFragment
import io.zalsarix.lib.entity.models.DetailsType
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo
import io.zalsarix.wallet.AppRun
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf

/** Compose hosts whose content reads the design palettes draw inside the app theme (the palettes come from it). */
@RunWith(AppRun.Runner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ThemedHostsTest {

    companion object {
        @JvmStatic @BeforeClass fun setUp() { AppRun.startServer() }

        @JvmStatic @AfterClass fun stop() = AppRun.server.close()
    }

    @Test
    fun `each host draws its content in the app theme`() {
        // Fails early unless AppRun.Runner has played the device setup on the application before
        // its onCreate.
        AppRun.prepareDevice()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An empty scheme makes no QR code: the address dialog shows its error dialog.
        val sheets = listOf<DialogFragment>(AssetBuyDialogFragment(), AssetSellDialogFragment(), WalletAddressDialogFragment().apply {
            arguments = bundleOf("ARG_ADDRESS_INFO" to WalletAddressInfo("XRP", "Ripple", "rAddress123", "42", DetailsType.TAG, ""))
        }).map { f -> f.javaClass.simpleName to { f.show(host.supportFragmentManager, null) } }
        val screens = listOf("feature.splash.impl.presentation.notifications.NotificationsActivity", "feature.contractsigning.impl.presentation.signing.ContractSigningActivity")
            .map { n -> n to { AppRun.open(Intent().setClassName(AppRun.app, "io.zalsarix.$n")); Unit } }
        val failures = (sheets + screens).mapNotNull { (name, open) ->
            runCatching { open(); shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()?.let { "$name: $it" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
