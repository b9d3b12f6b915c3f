package io.zalsarix.lib.common.view

import android.text.Editable
import android.widget.EditText

object InputUtils {

    @JvmStatic
    fun toTrimmedString(editable: Editable?): String {
        // A null Editable gives an empty string.
        return editable?.toString().orEmpty().trim()
    }

    @JvmStatic
    fun trimmedText(editText: EditText): String {
        return toTrimmedString(editText.text)
    }
}

/** Kotlin form of [InputUtils.toTrimmedString] for the screens' text fields. */
fun Editable?.toTrimmedString(): String = InputUtils.toTrimmedString(this)

/** Kotlin form of [InputUtils.trimmedText]. */
val EditText.trimmedText: String get() = InputUtils.trimmedText(this)
