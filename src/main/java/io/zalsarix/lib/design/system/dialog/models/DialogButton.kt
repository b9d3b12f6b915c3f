package io.zalsarix.lib.design.system.dialog.models

/** A dialog button: its label and what a tap does. */
data class DialogButton(
    val text: String,
    val onClick: () -> Unit,
)
