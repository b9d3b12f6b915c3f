/*
 * Offers AddressModel values to Compose previews through an empty sequence.
 */
package io.zalsarix.feature.coin.impl.presentation.address

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalsarix.feature.coin.impl.models.AddressModel

private class AddressParams : PreviewParameterProvider<AddressModel> {
    override val values: Sequence<AddressModel>
        get() = emptySequence()
}
