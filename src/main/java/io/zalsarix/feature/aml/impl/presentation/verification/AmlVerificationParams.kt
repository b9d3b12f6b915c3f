/*
 * Provides preview parameters of the simple verification model type to Compose previews, but its
 * sequence yields no values.
 */
package io.zalsarix.feature.aml.impl.presentation.verification

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import io.zalsarix.feature.aml.impl.models.SimpleAmlVerificationModel

private class AmlVerificationParams : PreviewParameterProvider<SimpleAmlVerificationModel> {
    override val values: Sequence<SimpleAmlVerificationModel>
        get() = emptySequence()
}
