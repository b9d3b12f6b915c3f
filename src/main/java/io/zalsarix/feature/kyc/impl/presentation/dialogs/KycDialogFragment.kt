/*
 * Builds a Material alert dialog whose only view is a Compose host rendering KycDialogContent. The
 * launcher shows it under TAG.
 */
package io.zalsarix.feature.kyc.impl.presentation.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class KycDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setView(ComposeView(requireContext()).apply {

                // The Compose content is set before the dialog is created, so it renders as soon
                // as the dialog attaches its view.
                setContent { KycDialogContent() }

            })
            .setBackgroundInsetStart(0)
            .setBackgroundInsetEnd(0)
            .create()
    }

    companion object {
        /**
         * KycFeatureLauncherImpl passes this tag to DialogUtils.showSingleDialog2 along with the
         * dialog factory.
         */
        val TAG = "KycDialogFragment"
    }
}
