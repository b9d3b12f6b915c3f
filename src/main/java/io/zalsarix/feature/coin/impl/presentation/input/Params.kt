/*
 * Provides transfer input models as Compose preview parameters, but its sequence yields no values.
 */
package io.zalsarix.feature.coin.impl.presentation.input

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import io.zalsarix.feature.coin.impl.models.TransferInputModel

internal class Params : PreviewParameterProvider<TransferInputModel> {
    override val values: Sequence<TransferInputModel> = emptySequence()
}
