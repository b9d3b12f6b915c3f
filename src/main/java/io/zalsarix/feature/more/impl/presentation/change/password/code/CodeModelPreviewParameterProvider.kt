/*
 * Supplies code-step models to Compose previews; the sequence is empty, so a preview using this
 * provider receives no values.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.code

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalsarix.feature.more.impl.models.ChangePasswordFlow

/**
 * Preview provider for [ChangePasswordFlow.CodeModel] states.
 */
private class CodeModelPreviewParameterProvider :
    PreviewParameterProvider<ChangePasswordFlow.CodeModel> {

    override val values: Sequence<ChangePasswordFlow.CodeModel> = emptySequence()
}
