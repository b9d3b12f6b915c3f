/*
 * Supplies two StartModel samples for Compose previews with the same phone, differing only in
 * inProgress, so the idle screen and the loading button can be compared side by side.
 */
package io.zalsarix.feature.more.impl.presentation.change.password.start

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalsarix.feature.more.impl.models.ChangePasswordFlow.StartModel

internal class StartModelPreviewParameterProvider :
    PreviewParameterProvider<StartModel> {
    override val values: Sequence<StartModel>
        get() = sequenceOf(
            StartModel(
                inProgress = false,
                errorDescription = null,
                phone = "+1 555 010 0100",
            ),
            StartModel(
                inProgress = true,
                errorDescription = null,
                phone = "+1 555 010 0100",
            ),
        )
}
