/*
 * Preview parameter source for NoticeModel.
 */
package io.zalsarix.feature.system.message.impl.presentation.item

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import io.zalsarix.feature.system.message.impl.models.NoticeModel

private class NoticeParams : PreviewParameterProvider<NoticeModel> {

    /**
     * Yields no samples, so previews that use it receive no parameter values.
     */
    override val values: Sequence<NoticeModel>
        get() = emptySequence()

}
