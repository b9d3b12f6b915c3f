/*
 * Supplies a single AffiliateState(true) as the preview parameter for Compose previews of the
 * affiliate screen.
 */
package io.zalsarix.feature.more.impl.presentation.affiliate

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalsarix.feature.more.impl.models.AffiliateState

internal class Params : PreviewParameterProvider<AffiliateState> {

    override val values: Sequence<AffiliateState>
        get() {
            return sequenceOf(
                AffiliateState(true)
            )
        }
}
