/*
 * Renders a coin profit row from a value string, a percent resource text, a color resource and an
 * indicator drawable. createViewHolder checks the layout's views and binds them. bind resolves the
 * color once, tints both texts with it, and then calls the private setValues extension to fill the
 * texts and the indicator image. The colors therefore come from bind, and setValues only supplies
 * content.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.renderer.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.casheron.R
import io.zalsarix.feature.coin.impl.databinding.ListItemCoinProfitBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.common.recycler.view.renderer.SingleRendererModel
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.common.view.bindText

internal class CoinProfitRendererView : RendererView<CoinProfitRendererView.Model, CoinProfitRendererView.ViewHolder>(Model.layoutRes) {

    /**
     * valueColorRes must be a color resource and indicatorRes a drawable resource; both are
     * resolved against the row's context in bind.
     */
    class Model(
            val valueText: String,
            val percentText: UniText.ResourceParams,
            @ColorRes val valueColorRes: Int,
            @DrawableRes val indicatorRes: Int
    ) : SingleRendererModel {
        companion object {
            val layoutRes = R.layout.list_item_coin_profit
        }

        override val layoutResId get() = Model.layoutRes
    }

    class ViewHolder(
            val binding: ListItemCoinProfitBinding
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    override fun bind(model: Model, viewHolder: ViewHolder) {
        model as Model
        /**
         * Inside with(viewHolder), itemView and binding both refer to the holder, and setValues is
         * called as the holder's extension.
         */
        with(viewHolder) {
            // A single resolved color is applied to both texts, so the value and the percent
            // always share a color.
            val color = ContextCompat.getColor(itemView.context, model.valueColorRes)
            binding.valueTextView.setTextColor(color)
            binding.titleTextView.setTextColor(color)
            setValues(model.valueText, model.percentText, model.indicatorRes)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_coin_profit, parent, false)
        // Holds the id of the first required view that is not found
        var missingId = R.id.coinProfitCaptionTextView
        // The caption view is only checked for presence; it is not kept in the binding.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.coinProfitCaptionTextView) != null) {
            missingId = R.id.coinProfitPercentTextView
            val coinProfitPercentTextView =
                    ViewBindings.findChildViewById<TextView>(view, R.id.coinProfitPercentTextView)
            if (coinProfitPercentTextView != null) {
                missingId = R.id.coinProfitValueTextView
                val coinProfitValueTextView =
                        ViewBindings.findChildViewById<TextView>(view, R.id.coinProfitValueTextView)
                if (coinProfitValueTextView != null) {
                    missingId = R.id.indicatorImageView
                    val indicatorImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.indicatorImageView)
                    if (indicatorImageView != null) {
                        // The root must be a ConstraintLayout, or this cast throws a
                        // ClassCastException.
                        val layout = view as ConstraintLayout
                        val binding = ListItemCoinProfitBinding(
                                indicatorImageView,
                                coinProfitPercentTextView,
                                coinProfitValueTextView,
                                layout
                        )
                        return ViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Fills in the text and the image only; bind has already set the colors. The percent is
     * resolved through bindText. The indicator is looked up by resource id through
     * AppCompatResources, which can also load vector drawables on older platform versions.
     */
    private fun ViewHolder.setValues(value: String, percent: UniText, indicator: Int) {
        binding.valueTextView.text = value
        binding.titleTextView.bindText(percent)
        binding.iconImageView.setImageDrawable(AppCompatResources.getDrawable(itemView.context, indicator))
    }

}
