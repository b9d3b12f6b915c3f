/*
 * Shows a dialog fragment at most once per tag, and hides a Material 3 bottom sheet before running
 * a callback.
 */
package io.zalsarix.lib.design.system.dialog.utils

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

object DialogUtils {

    @JvmStatic
    fun showSingleDialog2(
            manager: FragmentManager,
            tag: String,
            fragmentFactory: () -> DialogFragment
    ) {
        Timber.tag("sys_lifecycle").d("showSingleDialog($tag)")

        // When a fragment with this tag already exists, nothing is shown and the factory is never
        // called.
        if (manager.findFragmentByTag(tag) == null) {
            val fragment = fragmentFactory()

            try {
                fragment.show(manager, tag)
                // Commits the show transaction at once, so a quick repeated call finds the
                // fragment by tag.
                manager.executePendingTransactions()
            } catch (e: Exception) {
                // Errors from show or the commit are rethrown with the fragment's class name.
                throw IllegalStateException("Ошибка вызова ${fragment::class.java.simpleName}.showSingleDialog", e)
            }
        }
    }

    // Hides the sheet and calls onDismissed once the sheet is no longer visible
    @OptIn(ExperimentalMaterial3Api::class)
    fun dismissDialog(scope: CoroutineScope, sheetState: SheetState, onDismissed: () -> Unit) {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            // The completion handler also runs on cancellation, so this check stops onDismissed
            // while the sheet is still visible.
            if (!sheetState.isVisible) {
                onDismissed()
            }
        }
    }
}
