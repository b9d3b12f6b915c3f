package io.zalsarix.lib.common.recycler.view.renderer

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter whose rows are [RendererModel]s, each drawn by the registered [RendererView] of its layout.
 */
class RendererRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val renderers = HashMap<Int, RendererView<*, *>>()

    private var rows: List<RendererModel> = emptyList()

    var items: List<RendererModel>
        get() = rows
        set(value) {
            rows = value.toList()
            notifyDataSetChanged()
        }

    fun registerRenderer(renderer: RendererView<*, *>) {
        renderers[renderer.layoutResId] = renderer
    }

    fun registerRenderers(vararg renderers: RendererView<*, *>) = renderers.forEach { registerRenderer(it) }

    /**
     * Replaces the rows and dispatches only the changes that [callback] finds between the old and new list.
     */
    fun setItems(items: List<RendererModel>, callback: DiffCallback<RendererModel>) {
        callback.swapData(rows, items)
        val result = DiffUtil.calculateDiff(callback)
        rows = items.toList()
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].layoutResId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        requireNotNull(renderers[viewType]) { "No renderer for layout $viewType" }.createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = rows[position]
        renderers.getValue(model.layoutResId).bindModel(model, holder)
    }

    /**
     * Compares two lists of rows; [swapData] sets the lists before each diff.
     */
    abstract class DiffCallback<T> : DiffUtil.Callback() {
        private var oldData: List<T> = emptyList()
        private var newData: List<T> = emptyList()

        fun swapData(oldData: List<T>, newData: List<T>) {
            this.oldData = oldData
            this.newData = newData
        }

        abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

        abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

        override fun getOldListSize(): Int = oldData.size

        override fun getNewListSize(): Int = newData.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            areItemsTheSame(oldData[oldItemPosition], newData[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            areContentsTheSame(oldData[oldItemPosition], newData[newItemPosition])
    }
}
