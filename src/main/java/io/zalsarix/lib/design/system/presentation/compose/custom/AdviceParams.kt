/*
 * Feeds Compose previews with lists of advice banner content; its sequence is empty, so no list
 * values are supplied.
 */
package io.zalsarix.lib.design.system.presentation.compose.custom

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.zalsarix.lib.design.system.models.AdviceBannerContent
import kotlinx.collections.immutable.ImmutableList

private class AdviceParams : PreviewParameterProvider<ImmutableList<AdviceBannerContent>> {
    override val values: Sequence<ImmutableList<AdviceBannerContent>> = emptySequence()
}
