/*
 * Base bottom sheet fragment whose whole content is the ComposeView from createComposeView. The
 * sheet is set to the expanded state twice: in onCreateView, where the dialog already exists, and
 * again when the dialog is shown.
 */
package io.zalsarix.lib.design.system.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class ComposeMigrationBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Not open, unlike initialState in BottomDialogFragment, so subclasses cannot choose another
     * start state.
     */
    val initialState = BottomSheetBehavior.STATE_EXPANDED

    open fun isFullHeight(): Boolean = false

    @CallSuper
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // Either branch sets a BottomSheetDialog's behavior to initialState; other dialog
            // types are left as they are.
            if (isFullHeight()) {
                (dialog as? BottomSheetDialog)?.apply {
                    behavior.state = initialState
                }
            } else {
                (dialog as? com.google.android.material.bottomsheet.BottomSheetDialog)?.behavior?.state =
                    initialState
            }
        }
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (dialog as? BottomSheetDialog)?.behavior?.state = initialState

        return createComposeView()
    }

    /**
     * The returned view becomes the fragment's view.
     */
    abstract fun createComposeView(): ComposeView
}
