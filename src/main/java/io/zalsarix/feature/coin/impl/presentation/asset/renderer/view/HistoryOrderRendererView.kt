/*
 * Renders one order row in the history list: an icon, a caption, a colored amount and a time
 * string. It reports clicks with the model that row last showed. createViewHolder inflates the
 * layout and looks up its four required children in turn, building a binding only if all of them
 * are found. bind then fills the binding's views from a Model and records that model on the
 * holder, where the click listener reads it.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.renderer.view

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.casheron.R
import android.view.LayoutInflater
import io.zalsarix.feature.coin.impl.databinding.ListItemHistoryOrderBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.common.view.ColorLink
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.common.view.bindText
import io.zalsarix.lib.common.view.resolveColor
import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView

internal class HistoryOrderRendererView(
    private val onItemClick: (model: Model) -> Unit,
) : RendererView<HistoryOrderRendererView.Model, RecyclerView.ViewHolder>(Model.layoutRes) {

    /**
     * amountParams is resource-based text for the amount, and amountColor is a color link that is
     * resolved against the row's context only at bind time.
     */
    internal class Model(
        override val id: String,
        @DrawableRes val iconRes: Int,
        val caption: UniText,
        val amountParams: UniText.ResourceParams,
        val time: String,
        val amountColor: ColorLink,
    ) : RendererModel {
        internal companion object {
            val layoutRes: Int = R.layout.list_item_history_order
        }

        override val layoutResId: Int get() = Model.layoutRes
    }

    internal class ViewHolder(
        val binding: ListItemHistoryOrderBinding,
        private val onItemClick: (Model) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        // Last bound model, reported on click
        var model: Model? = null

        init {
            // model is read when the click happens rather than captured here, so a recycled holder
            // reports the row it currently shows; before the first bind, model is null and clicks
            // are ignored.
            itemView.setOnClickListener { model?.let(onItemClick) }
        }
    }

    override fun bind(model: Model, holder: RecyclerView.ViewHolder) {
        val vh = holder as ViewHolder
        // The model is stored before the views are filled, so the click listener and the displayed
        // content refer to the same model.
        vh.model = model

        with(vh.binding) {
            // The drawable is loaded through AppCompatResources with the item's context, which
            // also handles vector drawables on older platform versions.
            iconCircleIconView.setImageDrawable(
                AppCompatResources.getDrawable(vh.itemView.context, model.iconRes),
            )
            secondTextView.bindText(model.caption)
            firstTextView.apply {
                bindText(model.amountParams)
                // The color is resolved on every bind because rows with different models reuse the
                // same TextView, and a stale color would otherwise remain.
                setTextColor(resolveColor(vh.itemView.context, model.amountColor))
            }
            thirdTextView.text = model.time
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_history_order, parent, false)
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.directionCircleIconView
        val directionCircleIconView: CircleIconView? = ViewBindings.findChildViewById(view, R.id.directionCircleIconView)
        if (directionCircleIconView != null) {
            // Each found view moves missingId to the next lookup, so the exception names the first
            // child that is missing. For example, if the icon view exists but the amount view does
            // not, missingId is orderAmountTextView when the chain falls through.
            missingId = R.id.orderAmountTextView
            val orderAmountTextView: TextView? = ViewBindings.findChildViewById(view, R.id.orderAmountTextView)
            if (orderAmountTextView != null) {
                missingId = R.id.orderCaptionTextView
                val orderCaptionTextView: TextView? = ViewBindings.findChildViewById(view, R.id.orderCaptionTextView)
                if (orderCaptionTextView != null) {
                    missingId = R.id.orderTimeTextView
                    val orderTimeTextView: TextView? = ViewBindings.findChildViewById(view, R.id.orderTimeTextView)
                    if (orderTimeTextView != null) {
                        val binding = ListItemHistoryOrderBinding(
                            view as ConstraintLayout,
                            directionCircleIconView,
                            orderAmountTextView,
                            orderCaptionTextView,
                            orderTimeTextView,
                        )
                        return ViewHolder(binding, onItemClick)
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
