/*
 * Turns a UniText into display text, either returned from a composable or set on a TextView. Both
 * functions branch the same way. They fill ResourceParams format arguments from its args, map
 * EmptyText to an empty string and throw on Composite, so composite text must be resolved some
 * other way.
 */
@file:JvmName("UniTextKt")

package io.zalsarix.lib.common.view

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

// ================= COMPOSE =================

@Composable
fun UniText.resolveText(): String { val text = this
    val context = LocalContext.current
    return when (text) {
        is UniText.Value -> text.value
        is UniText.Resource -> context.getString(text.resId)
        is UniText.ResourceParams -> context.getString(
            text.resId,
            *text.args.toTypedArray()
        )
        is UniText.EmptyText -> ""
        is UniText.Composite -> throw Exception("Text.List не поддерживает Text.List внутри себя")
    }
}

// ================= VIEW =================

@SuppressLint("SetTextI18n")
fun TextView.bindText(text: UniText) { val view = this
    when (text) {
        is UniText.Value -> view.text = text.value
        is UniText.Resource -> view.setText(text.resId)
        is UniText.ResourceParams -> {
            val ctx = view.context

            // Args are spread as format varargs, so a "%1$s of %2$s" resource with ["3", "10"]
            // gives "3 of 10".
            view.text = ctx.getString(
                text.resId,
                *text.args.toTypedArray()
            )
        }

        is UniText.EmptyText -> view.text = ""
        is UniText.Composite -> throw Exception("Text.List не поддерживает Text.List внутри себя")
    }
}
