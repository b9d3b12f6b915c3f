package io.zalsarix.lib.common.view

import android.text.Editable
import android.widget.EditText

object InputUtils {

    fun toTrimmedString(editable: Editable?): String {
        // A null Editable gives an empty string.
        return editable?.toString().orEmpty().trim()
    }

    @JvmStatic
    fun trimmedText(editText: EditText): String {
        return toTrimmedString(editText.text)
    }
}
