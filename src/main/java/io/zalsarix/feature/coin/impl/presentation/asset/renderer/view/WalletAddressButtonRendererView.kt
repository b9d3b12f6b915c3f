/*
 * Renders a list row hosted in a ComposeView that shows WalletAddressButton wired to the click
 * listener. Its content is set once, when the holder is created, and bind does nothing, so every
 * row of this type shows the same button.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.renderer.view

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import io.zalsarix.feature.coin.impl.presentation.asset.WalletAddressButton
import io.zalsarix.lib.common.recycler.view.renderer.ComposeStaticRendererModel
import io.zalsarix.lib.common.recycler.view.renderer.ComposeViewHolder
import io.zalsarix.lib.common.recycler.view.renderer.RendererView

internal class WalletAddressButtonRendererView(
    private val clickListener: () -> Unit,
) : RendererView<WalletAddressButtonRendererView.Model, RecyclerView.ViewHolder>(
    viewType,
) {

    internal class Model : ComposeStaticRendererModel()

    private companion object {
        /**
         * A fixed view type is handed to RendererView in place of a layout id, since no layout is
         * inflated for this row.
         */
        private const val viewType: Int = 1544558421
    }

    override fun bind(model: Model, holder: RecyclerView.ViewHolder) = Unit

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val composeView = ComposeView(parent.context)
        // The listener is captured into the composition here, so the holder needs no wiring on
        // each bind.
        composeView.setContent {
            WalletAddressButton(
                onClick = clickListener,
            )
        }
        return ComposeViewHolder(composeView)
    }
}
