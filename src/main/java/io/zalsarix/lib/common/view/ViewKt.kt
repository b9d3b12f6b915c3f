@file:JvmName("ViewKt")

package io.zalsarix.lib.common.view

import android.view.View
import io.zalsarix.lib.common.view.click.SafeOnClickListener

/**
 * Assigns a [SafeOnClickListener] to this view that forwards clicks to [onClick].
 */
fun View.setSafeOnClickListener(onClick: (View) -> Unit) {
    // Wraps onClick so that clicks go through SafeOnClickListener first.
    setOnClickListener(SafeOnClickListener { onClick(it) })
}
