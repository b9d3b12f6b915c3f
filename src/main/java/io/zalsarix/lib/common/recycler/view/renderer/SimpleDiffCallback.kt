/*
 * Diff rules: two items match when the models are equal, and their contents match when their ids
 * are equal.
 */
package io.zalsarix.lib.common.recycler.view.renderer

class SimpleDiffCallback : RendererRecyclerAdapter.DiffCallback<RendererModel>() {
    override fun areItemsTheSame(
        oldItem: RendererModel,
        newItem: RendererModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: RendererModel,
        newItem: RendererModel
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
