package io.zalsarix.lib.common.view

import android.content.Context
import android.widget.Toast

/** Puts [text] on the clipboard (the order and address rows of the history sheets copy through this). */
fun Context.copyToClipboard(text: CharSequence) = ClipboardUtils.copyToClipboard(this, text)

/** A short toast with [text]. */
fun Context.displayToast(text: CharSequence) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
