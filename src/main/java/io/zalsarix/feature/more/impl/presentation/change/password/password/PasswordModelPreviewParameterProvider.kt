/*
 * Supplies password-step models to Compose previews; the sequence is empty, so a preview using
 * this provider receives no values.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.password

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalsarix.feature.more.impl.models.ChangePasswordFlow

/**
 * Preview provider for [ChangePasswordFlow.PasswordModel] states.
 */
private class PasswordModelPreviewParameterProvider :
    PreviewParameterProvider<ChangePasswordFlow.PasswordModel> {

    override val values: Sequence<ChangePasswordFlow.PasswordModel> = emptySequence()
}
