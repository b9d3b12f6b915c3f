package io.zalsarix.lib.common.recycler.view.renderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the models whose layoutResId equals [layoutResId]; the adapter uses that layout as the view type.
 */
abstract class RendererView<M : RendererModel, VH : RecyclerView.ViewHolder>(val layoutResId: Int) {

    abstract fun createViewHolder(parent: ViewGroup): VH

    abstract fun bind(model: M, holder: VH)

    @Suppress("UNCHECKED_CAST")
    internal fun bindModel(model: RendererModel, holder: RecyclerView.ViewHolder) = bind(model as M, holder as VH)
}
