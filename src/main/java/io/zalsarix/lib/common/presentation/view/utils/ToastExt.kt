/*
 * Shows a long toast with the copied text, only when isAndroid13OrLater() returns false.
 */
package io.zalsarix.lib.common.presentation.view.utils

import android.content.Context
import android.widget.Toast
import com.casheron.R
import io.zalsarix.lib.android.VersionUtils

fun Context.showCopiedToast(text: String) {
    if (!VersionUtils.isAndroid13OrLater()) {
        Toast.makeText(this, getString(R.string.common_copied_mask, text), Toast.LENGTH_LONG)
            .show()
    }
}
