/*
 * Copies non-empty text to the clipboard from any bottom dialog. Below Android 13 it also shows a
 * toast, but only when the host is a BaseActivity.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.extensions

import com.casheron.R
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.view.ClipboardUtils
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment

internal fun BottomDialogFragment.copyText(text: CharSequence?) {
    if (text.isNullOrEmpty()) return

    ClipboardUtils.copyToClipboard(requireContext(), text)

    // Android 13 and later show their own system confirmation for clipboard copies, so a toast
    // would duplicate it.
    if (VersionUtils.isAndroid13OrLater().not()) {
        (requireActivity() as? BaseActivity)?.showToast(
            getString(R.string.common_copied_mask, text)
        )
    }
}
