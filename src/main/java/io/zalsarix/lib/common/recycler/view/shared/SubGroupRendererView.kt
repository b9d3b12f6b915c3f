/*
 * Renders a sub-group header row whose only bound content is the model's text, which bind sets on
 * the binding's text view. The layout id is shared through the model's companion with the renderer
 * constructor.
 */
package io.zalsarix.lib.common.recycler.view.shared

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.casheron.R
import io.zalsarix.lib.common.recycler.view.databinding.ListItemSubGroupBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.common.view.bindText

class SubGroupRendererView :
    RendererView<SubGroupRendererView.Model, SubGroupRendererView.ViewHolder>(Model.LAYOUT_RES_ID) {

    override fun bind(
        model: Model,
        holder: ViewHolder
    ) {
        holder.binding.text.bindText(model.text)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ListItemSubGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    data class Model(
        val text: UniText.Value,
        val bottomMargin: Int? = null
    ) : RendererModel {
        override val layoutResId: Int
            get() = Companion.LAYOUT_RES_ID

        /**
         * The id comes from the text's toString. Two headers with equal strings therefore share an
         * id even when bottomMargin differs, although as data class instances they are not equal.
         */
        override val id: String
            get() = text.toString()

        companion object {
            val LAYOUT_RES_ID = R.layout.list_item_sub_group
        }
    }

    class ViewHolder(
        val binding: ListItemSubGroupBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
