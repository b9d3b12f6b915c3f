/*
 * Puts plain text on the system clipboard and reads it back into an EditText. The View path calls
 * ClipboardManager directly. The Compose path launches a coroutine in the caller's scope because
 * setting a ClipEntry suspends. Pasting replaces the field's content with the first clip item,
 * which can be cut to a set length.
 */
package io.zalsarix.lib.common.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ClipboardUtils {

    fun copyToClipboard(context: Context, text: CharSequence) {
        val clipboard =
            context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
    }


    fun CoroutineScope.copyToClipboardCompose(
        clipboard: Clipboard,
        text: String
    ) {
        // The function returns at once. The copy happens when the coroutine runs, and not at all
        // if the scope is already cancelled.
        launch {
            val clipData =
                ClipData.newPlainText(null, text)

            val clipEntry =
                ClipEntry(clipData)

            clipboard.setClipEntry(clipEntry)
        }
    }

    fun pasteFromClipboard(editText: EditText, maxLength: Int = 0) {
        val clipboard =
            editText.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first item is read. If there is no clip or that item has no text, the field is
        // left untouched and is not cleared.
        val text = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
        text?.let {
            editText.setText("") // ✅ очищаем поле перед вставкой

            // A maxLength of zero or less means no limit. With "abcdef" and 4 the field gets
            // "abcd".
            val finalText = if (maxLength > 0) {
                it.substring(0, minOf(it.length, maxLength))
            } else {
                it
            }

            editText.append(finalText)
        }
    }

}
