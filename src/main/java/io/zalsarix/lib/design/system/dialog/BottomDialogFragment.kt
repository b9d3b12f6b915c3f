/*
 * Base bottom sheet fragment that wraps subclass content in a shared layout with a title.
 * onCreateView inflates that layout, keeps its binding, sets the title from getTitle and adds the
 * view from createContent to the frame. When the dialog shows, the sheet moves to initialState.
 * The binding exists only between onCreateView and onDestroyView.
 */
package io.zalsarix.lib.design.system.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.zalsarix.lib.design.system.dialog.databinding.DialogBottomRestyleBinding

abstract class BottomDialogFragment : BottomSheetDialogFragment() {

    private var binding: DialogBottomRestyleBinding? = null

    abstract fun getTitle(): String

    abstract fun createContent(inflater: LayoutInflater, container: ViewGroup?): View

    open val initialState = BottomSheetBehavior.STATE_EXPANDED

    /** The sheet's own views (title, the clear line under the content); set while the view exists. */
    val dialogBinding: DialogBottomRestyleBinding get() = checkNotNull(binding)

    @CallSuper
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // The root's parent is the sheet container that holds the BottomSheetBehavior; from()
            // throws if that view has none.
            BottomSheetBehavior.from(binding?.root?.parent as View).state = initialState
        }
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootBinding = DialogBottomRestyleBinding.inflate(inflater, container, false)
            .also { binding = it }
        rootBinding.title.text = getTitle()
        // createContent gets the root only for layout params. Its view is then added to frame, so
        // it must be returned unattached.
        rootBinding.frame.addView(createContent(inflater, rootBinding.root))
        return rootBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, dialogBinding throws until the view is created again.
        binding = null
    }
}
