/*
 * Supplies Compose previews with a single TwoFaGoogleModel that has an e-mail-style secret key and
 * an enabled button.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.google.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class TwoFaEmailParams : PreviewParameterProvider<TwoFaGoogleModel> {
    override val values: Sequence<TwoFaGoogleModel>
        get() = sequenceOf(TwoFaGoogleModel(secretKey = "user@mail.example", isButtonEnabled = true))
}
