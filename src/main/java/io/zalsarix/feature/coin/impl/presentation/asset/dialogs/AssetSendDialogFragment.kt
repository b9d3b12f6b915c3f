/*
 * Shows the send-options sheet inside a bottom dialog. It reads three flags from the
 * activity-scoped AssetViewModel as lifecycle-aware state and passes them to AssetSendContent.
 * Every chosen event goes to that same model, and then the dialog closes.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.asset.AssetViewModel
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

class AssetSendDialogFragment : BottomDialogFragment() {

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View =
        ComposeView(requireContext()).apply {

            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the dialog's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // This is a Lazy that is resolved through .value, and it is shared with the activity
            // that opened the sheet.
            val sharedModel = activityViewModels<AssetViewModel>()

            setContent { ZalsarixTheme {
                // Each flag starts as false, so the optional rows stay hidden until the first
                // value arrives.
                val sendViaEmailEnabled by sharedModel.value.getSendViaEmail()
                    .collectAsStateWithLifecycle(false)
                val sendViaPhoneEnabled by sharedModel.value.getSendViaPhone()
                    .collectAsStateWithLifecycle(false)
                val isAmlServiceAvailable by sharedModel.value.isAmlServiceAvailable
                    .collectAsStateWithLifecycle(false)

                AssetSendContent(
                    sendViaEmailEnabled = sendViaEmailEnabled,
                    sendViaPhoneEnabled = sendViaPhoneEnabled,
                    amlAvailable = isAmlServiceAvailable,
                    onAction = { sharedModel.value.obtainEvent(it); dismiss() }
                )
            } }
        }

    override fun getTitle(): String = getString(R.string.asset_send_title)

    companion object {
        // Stores the flag in the fragment arguments, which Android restores when the fragment is
        // recreated.
        fun getInstance(amlVerification: Boolean) = AssetSendDialogFragment().apply { arguments = bundleOf("ARG_AML_VERIFICATION" to amlVerification) }
    }
}
