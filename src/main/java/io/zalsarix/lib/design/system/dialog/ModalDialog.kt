package io.zalsarix.lib.design.system.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.casheron.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.zalsarix.lib.design.system.models.CoinImage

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


    /**
     * Content is drawn by czDialogContent inside a ComposeView. Zero start and end background
     * insets let it use the full dialog width instead of Material's default side insets.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                czDialogContent()
            }
        }

        return MaterialAlertDialogBuilder(requireContext())
            .setView(composeView)
            .setBackgroundInsetStart(0)
            .setBackgroundInsetEnd(0)
            .create().apply {
                // An outside tap never closes this dialog, whatever cancelable returns.
                setCanceledOnTouchOutside(false)
            }
    }
}
