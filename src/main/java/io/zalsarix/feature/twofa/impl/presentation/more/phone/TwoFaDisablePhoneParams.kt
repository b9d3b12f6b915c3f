/*
 * Supplies five sample TwoFaPhoneDisableModel states to Compose previews through the
 * PreviewParameterProvider contract.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.phone

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class TwoFaDisablePhoneParams : PreviewParameterProvider<TwoFaPhoneDisableModel> {
    /**
     * A new sequence is built on each read. Traced through TwoFaPhoneDisableScreen, the first
     * sample shows the number with its disable button. The second and fifth fall through to the
     * loading label. The third and fourth show the confirm panel, the third with the progress
     * overlay over it.
     */
    override val values: Sequence<TwoFaPhoneDisableModel>
        get() = sequenceOf(
            TwoFaPhoneDisableModel(
                isLoading = false,
                isTwoFaEnabled = true,
                phone = "+380 99 000 00 00",
                needConfirmation = false,
            ),
            TwoFaPhoneDisableModel(
                isLoading = false,
                isTwoFaEnabled = false,
                phone = "",
                needConfirmation = false,
            ),
            TwoFaPhoneDisableModel(
                isLoading = true,
                isTwoFaEnabled = true,
                phone = "+39 333 000 000 00",
                needConfirmation = true,
            ),
            TwoFaPhoneDisableModel(
                isLoading = false,
                isTwoFaEnabled = true,
                phone = "+39 333 000 000 00",
                needConfirmation = true,
            ),
            TwoFaPhoneDisableModel(
                isLoading = false,
                isTwoFaEnabled = null,
                phone = "Error",
                needConfirmation = false,
            ),
        )
}
