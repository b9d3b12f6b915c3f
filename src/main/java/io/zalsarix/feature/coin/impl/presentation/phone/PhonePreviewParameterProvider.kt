/*
 * Supplies preview data for the phone screen as model and text-field pairs; the sequence is empty,
 * so no parameterised previews are produced.
 */
package io.zalsarix.feature.coin.impl.presentation.phone

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalsarix.feature.coin.impl.models.PhoneModel

internal class PhonePreviewParameterProvider() :
        PreviewParameterProvider<Pair<PhoneModel, TextFieldState>> {
  override val values: Sequence<Pair<PhoneModel, TextFieldState>> = emptySequence()
}
