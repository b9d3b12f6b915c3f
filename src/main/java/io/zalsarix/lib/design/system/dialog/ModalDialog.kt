/*
 * Base DialogFragment that draws a Compose layout of icon, title, message and buttons inside a
 * Material alert dialog. Subclasses supply the title resource, message, icon, confirm label and
 * onConfirm, and onCreateDialog hosts czDialogContent in a ComposeView that reads these hooks
 * while composing. The cancelable property only decides whether a second, ghost-styled cancel
 * button is shown.
 */
package io.zalsarix.lib.design.system.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.casheron.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.zalsarix.lib.design.system.models.CoinImage
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.compose.ghostButtonColors
import io.zalsarix.lib.design.system.presentation.compose.primaryButtonColors
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

/**
 * Используйте этот класс для отображения диалога
 * ------------------------------
 *  [Icon]
 *  Title
 *   message
 *  [cancelButton] | [successButton]
 * ------------------------------
 */
abstract class ModalDialog : DialogFragment() {

    @StringRes
    abstract fun getTitleRes(): Int

    abstract fun getMessage(): String

    abstract fun getIcon(): CoinImage.Resource

    @StringRes
    abstract fun getButtonTextRes(): Int

    @StringRes
    val cancelButtonRes: Int = R.string.dialog_cancel_button

    abstract fun onConfirm()

    open val cancelable = true

    /** Icon, title and message with the confirm button, and the cancel button when cancelable. */
    @Composable
    private fun czDialogContent() = ZalsarixTheme {
        Column {
            ModalDialogContent(getString(getTitleRes()), getIcon().resId, getMessage(), null) {
                // Confirm calls onConfirm before dismiss, so the subclass acts first; dismiss is
                // not a cancel, so onCancel overrides do not run for this button.
                IconLabeledButton(
                    text = getString(getButtonTextRes()),
                    onClick = { onConfirm(); dismiss() },
                    modifier = Modifier.fillMaxWidth(),
                    colors = primaryButtonColors(),
                )
                if (cancelable) {
                    // Cancel only dismisses, so neither onConfirm nor onCancel runs and subclasses
                    // get no notice of this close.
                    IconLabeledButton(
                        text = getString(cancelButtonRes),
                        onClick = { dismiss() },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ghostButtonColors(),
                    )
                }
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                czDialogContent()
            }
        }

        // Zero start and end insets remove the default horizontal margin around the dialog
        // background; outside touches are ignored below, which leaves back press as the way to
        // cancel.
        return MaterialAlertDialogBuilder(requireContext())
            .setView(composeView)
            .setBackgroundInsetStart(0)
            .setBackgroundInsetEnd(0)
            .create().apply {
                setCanceledOnTouchOutside(false)
            }
    }
}
