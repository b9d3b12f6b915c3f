/*
 * Fragment error dialog built on ModalDialog: the message travels in the fragment arguments, while
 * the title, icon and OK label are fixed and the cancel button is hidden. Both OK and a cancel of
 * the dialog report to an optional Callback, which onAttach takes from the host.
 */
package io.zalsarix.lib.design.system.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.casheron.R
import io.zalsarix.lib.design.system.models.CoinImage

/**
 * Класс для отображения такого диалога:
 * ------------------------------
 *  Error
 *   message
 *  [OK]
 * ------------------------------
 */
class ErrorDialogFragment : ModalDialog() {

    interface Callback {
        fun onDismiss()
    }

    companion object {

        // мы передаем сообщение для отображения в аргументах фрагмента
        private const val EXTRA_ERROR_MESSAGE = "EXTRA_ERROR_MESSAGE"

        private const val EXTRA_CALLBACK = "EXTRA_CALLBACK"

        /** An error dialog with [message]; OK or back closes it. */
        fun newInstance(message: String) = ErrorDialogFragment().apply {
            arguments = bundleOf(EXTRA_ERROR_MESSAGE to message)
        }
    }

    var callback: Callback? = null

    /**
     * Throws IllegalStateException when the arguments or the message are missing, for example when
     * the fragment is built with the constructor instead of newInstance.
     */
    override fun getMessage(): String =
        arguments?.getString(EXTRA_ERROR_MESSAGE)
            ?: error("Required value was null.")

    override fun onConfirm() {
        callback?.onDismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing flag reads as false, which leaves callback null so closes go unreported; with
        // the flag set, a host that does not implement Callback fails here.
        if (requireArguments().getBoolean(EXTRA_CALLBACK)) {
            check(context is Callback) {
                "Вызван ErrorDialogFragment.showDialogWithResult, но контекст не имплементирует ErrorDialogFragment.Callback"
            }
            callback = context
        }
    }

    /**
     * Back press ends here, because ModalDialog ignores outside touches; OK closes through
     * dismiss, which is not a cancel, so onDismiss fires once per close.
     */
    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        callback?.onDismiss()
    }

    @StringRes
    override fun getTitleRes(): Int = R.string.common_error

    override val cancelable: Boolean
        get() = false

    override fun getIcon(): CoinImage.Resource = CoinImage.Resource(R.drawable.ic_remove_28)

    @StringRes
    override fun getButtonTextRes(): Int = R.string.dialog_ok_button
}
