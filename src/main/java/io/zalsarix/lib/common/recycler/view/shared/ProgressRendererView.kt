/*
 * Renders a static progress row. bind does nothing because the inflated layout has no per-model
 * data, and the holder keeps only the root view.
 */
package io.zalsarix.lib.common.recycler.view.shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.casheron.R
import io.zalsarix.lib.common.recycler.view.databinding.ListItemProgressBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.common.recycler.view.renderer.SingleRendererModel

class ProgressRendererView :
    RendererView<ProgressRendererView.Model, ProgressRendererView.ViewHolder>(Model.LAYOUT_RES_ID) {

    override fun bind(
        model: Model,
        holder: ViewHolder
    ) = Unit

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ListItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
    }

    /**
     * This is not a data class, so equality is by instance. Every instance still gets the same id
     * from SingleRendererModel: the layout id as text.
     */
    class Model : SingleRendererModel {
        override val layoutResId: Int
            get() = Companion.LAYOUT_RES_ID

        companion object {
            val LAYOUT_RES_ID = R.layout.list_item_progress
        }
    }

    class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view)
}
