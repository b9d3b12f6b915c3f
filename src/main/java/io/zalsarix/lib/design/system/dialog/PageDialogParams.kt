/*
 * A preview parameter provider for DialogPageContent whose sequence is empty, so it yields no
 * values.
 */
package io.zalsarix.lib.design.system.dialog

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalsarix.lib.entity.models.parcelable.DialogPageContent

internal class PageDialogParams : PreviewParameterProvider<DialogPageContent> {
    override val values: Sequence<DialogPageContent> = emptySequence()
}
