/*
 * Shows WalletAddressDialogFragment with a WalletAddressInfo in its arguments. It checks that the
 * address, its tag value and a QR code view appear in the Compose tree.
 */
package io.zalsarix.lib.dialog.wallet.address.presentation

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import io.zalsarix.lib.entity.models.DetailsType
import io.zalsarix.lib.entity.models.parcelable.WalletAddressInfo
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class WalletAddressDialogFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsTheAddressWithItsQrCode() {
        // The last value is the scheme string; here it is non-empty, unlike in ThemedHostsTest,
        // where an empty one makes no QR code.
        val info = WalletAddressInfo("XRP", "Ripple", "rAddress123", "42", DetailsType.TAG, "ripple:rAddress123?dt=42")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The info travels in the arguments under "ARG_ADDRESS_INFO", the key the fragment reads.
        WalletAddressDialogFragment().apply { arguments = bundleOf("ARG_ADDRESS_INFO" to info) }
            .show(activity.supportFragmentManager, "WalletAddressDialogFragment")
        compose.onNodeWithText("rAddress123").assertExists()
        compose.onNodeWithText("42").assertExists()
        // The QR code has no text, so it is found by its test tag.
        compose.onNodeWithTag("qrCodeView").assertExists()
    }
}
