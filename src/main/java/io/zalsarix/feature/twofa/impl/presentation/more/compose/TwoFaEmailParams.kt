/*
 * Supplies one default TwoFaEmailModel, with no error, no email and input enabled, for Compose
 * previews of the screen.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Параметры превью для [TwoFaEmailModel].
 */
class TwoFaEmailParams : PreviewParameterProvider<TwoFaEmailModel> {

    override val values: Sequence<TwoFaEmailModel>
        get() = sequenceOf(
            TwoFaEmailModel()
        )
}
