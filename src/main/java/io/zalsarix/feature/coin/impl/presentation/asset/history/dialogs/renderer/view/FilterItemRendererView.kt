/*
 * Renders one selectable row of the filter choice list and forwards taps as the row's item key.
 * createViewHolder inflates the row and attaches the click listener once. bind then stores the
 * model's itemKey in the holder, so a tap on a recycled row reports the key of the model bound
 * most recently. Checked rows get an accent title color and a tinted check icon. Unchecked rows
 * use the primary text attribute and show no icon.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.history.dialogs.renderer.view

import android.graphics.PorterDuff
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.casheron.R
import android.view.LayoutInflater
import io.zalsarix.feature.coin.impl.databinding.ListItemAssetHistoryFilterBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.common.view.ColorLink
import io.zalsarix.lib.common.view.resolveColor
import io.zalsarix.lib.common.view.setSafeOnClickListener

internal class FilterItemRendererView(
    private val onItemClick: (Int) -> Unit
) : RendererView<FilterItemRendererView.Model, RecyclerView.ViewHolder>(Model.layoutRes) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_asset_history_filter, parent, false)
        return ViewHolder(ListItemAssetHistoryFilterBinding.bind(view), onItemClick)
    }

    override fun bind(model: Model, viewHolder: RecyclerView.ViewHolder) {
        val unwrappedModel = model as Model
        // The cast succeeds only for holders made by createViewHolder above.
        val unwrappedViewHolder = viewHolder as ViewHolder
        unwrappedViewHolder.checkedValue = unwrappedModel.itemKey
        with(unwrappedViewHolder.binding) {
            val isChecked = unwrappedModel.isChecked
            titleTextView.setText(unwrappedModel.itemNameResId)
            titleTextView.setTextColor(
                resolveColor(
                    context = unwrappedViewHolder.itemView.context,
                    link = if (isChecked) {
                        ColorLink.Resource(R.color.zalsarix_t_2)
                    } else {
                        ColorLink.Attr(R.attr.zalsarix_primary_text)
                    },
                )
            )
            if (unwrappedModel.isChecked) {
                val context = iconImageView.context
                iconImageView.setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ic_approved_28)?.apply {
                        setTint(ContextCompat.getColor(context, R.color.zalsarix_t_2))
                        setTintMode(PorterDuff.Mode.SRC_IN)
                    }
                )
            } else {
                // Clearing the icon is needed because a recycled holder may still show the check
                // from an earlier checked row.
                iconImageView.setImageDrawable(null)
            }
        }
    }

    internal data class Model(
        val itemKey: Int,
        @field:StringRes
        val itemNameResId: Int,
        val isChecked: Boolean,
    ) : RendererModel {

        /**
         * The item key doubles as the diff identity, so two items with the same value count as the
         * same row.
         */
        override val id: String get() = itemKey.toString()

        override val layoutResId: Int get() = Model.layoutRes

        companion object {
            val layoutRes = R.layout.list_item_asset_history_filter
        }
    }

    private class ViewHolder(
        val binding: ListItemAssetHistoryFilterBinding,
        private val onClick: (index: Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the first bind, so a tap before binding reports nothing.
         */
        var checkedValue: Int? = null

        init {
            binding.root.setSafeOnClickListener {
                checkedValue?.let { onClick(it) }
            }
        }
    }
}
