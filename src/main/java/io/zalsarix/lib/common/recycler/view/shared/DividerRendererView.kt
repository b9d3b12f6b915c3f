/*
 * Renders a plain divider row in a renderer-based RecyclerView. The model carries a height
 * dimension and a color resource. createViewHolder inflates the divider layout, and bind resolves
 * both resources against the item's context and applies them to the root view. The layout id lives
 * in the model's companion, so the renderer constructor and every model use the same value.
 */
package io.zalsarix.lib.common.recycler.view.shared

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.casheron.R
import io.zalsarix.lib.common.recycler.view.databinding.ListItemDividerBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import java.util.Random

class DividerRendererView :
    RendererView<DividerRendererView.Model, DividerRendererView.ViewHolder>(Model.LAYOUT_RES_ID) {

    override fun bind(
        model: Model,
        holder: ViewHolder
    ) {
        holder.binding.root.setBackgroundColor(
            ContextCompat.getColor(
                holder.itemView.context,
                model.colorResId
            )
        )
        // The height is reset on every bind because a recycled row would otherwise keep the
        // previous model's height. getDimensionPixelSize rounds the dimension to whole pixels.
        holder.binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            this.height =
                holder.itemView.context.resources.getDimensionPixelSize(model.heightDimenId)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ListItemDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    data class Model(
        @DimenRes val heightDimenId: Int,
        val colorResId: Int = R.color.transparent
    ) : RendererModel {
        override val layoutResId: Int
            get() = Companion.LAYOUT_RES_ID

        // A fresh id on every call, so dividers never match each other by id.
        override val id: String
            get() = Random().nextInt().toString()

        companion object {
            val LAYOUT_RES_ID: Int = R.layout.list_item_divider
        }
    }

    class ViewHolder(
        val binding: ListItemDividerBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    )
}
