/*
 * Renders one balance list row. createViewHolder inflates list_item_balance, looks up each
 * required child by id and wraps them in a ListItemBalanceBinding held by ViewHolder. bind then
 * copies a Model's texts, indicator drawable and profit color onto those views. RecyclerView
 * reuses holders, so bind sets every field on each call instead of relying on what an earlier bind
 * left behind. Model carries strings that are already formatted, plus resource ids, so no
 * formatting happens here.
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
import io.zalsarix.feature.coin.impl.databinding.ListItemBalanceBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.common.recycler.view.renderer.SingleRendererModel
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.common.view.bindText
import io.zalsarix.lib.design.system.presentation.custom.view.CircleIconView

internal class BalanceRendererView : RendererView<BalanceRendererView.Model, BalanceRendererView.ViewHolder>(Model.layoutRes) {

    /**
     * Display-ready data for the row. coinBalance, fiatBalance and profitValue are shown verbatim,
     * and title and profitPercent are resolved through bindText. profitColor must be a color
     * resource id and indicatorRes a drawable resource id, because bind resolves both against the
     * row's context.
     */
    class Model(
            val title: UniText.Resource,
            val coinBalance: String,
            val fiatBalance: String,
            val profitValue: String,
            val profitPercent: UniText.ResourceParams,
            @ColorRes val profitColor: Int,
            @DrawableRes val indicatorRes: Int,
    ) : SingleRendererModel {
        /**
         * layoutRes is used both by the RendererView constructor and by layoutResId, so the
         * renderer and its models name the same layout.
         */
        companion object {
            val layoutRes = R.layout.list_item_balance
        }

        override val layoutResId: Int get() = layoutRes
    }

    class ViewHolder(
            val binding: ListItemBalanceBinding
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    /**
     * A recycled holder still shows the previous model's values, so every view is overwritten
     * here. The color is resolved once and applied to both profit texts. For example, a red color
     * id tints coinProfitValueTextView and coinProfitPercentTextView alike.
     */
    override fun bind(model: Model, viewHolder: ViewHolder) {
        model as Model
        viewHolder.binding.apply {
            // The coin icon is always the fixed default wallet drawable; nothing in Model changes
            // it.
            coinCircleIconView.setImageDrawable(
                    AppCompatResources.getDrawable(viewHolder.itemView.context, R.drawable.ic_wallet_default_24)
            )
            balanceTitleTextView.bindText(model.title)
            coinBalanceTextView.text = model.coinBalance
            fiatBalanceTextView.text = model.fiatBalance

            coinProfitValueTextView.text = model.profitValue
            coinProfitPercentTextView.bindText(model.profitPercent)
            indicatorImageView.setImageDrawable(
                    AppCompatResources.getDrawable(viewHolder.itemView.context, model.indicatorRes)
            )
            val profitColor = ContextCompat.getColor(viewHolder.itemView.context, model.profitColor)
            coinProfitValueTextView.setTextColor(profitColor)
            coinProfitPercentTextView.setTextColor(profitColor)
        }
    }

    /**
     * Inflates without attaching to parent, because the RecyclerView attaches the row itself.
     * Views are looked up one by one in a fixed order, and missingId is set to the id being sought
     * before each lookup. When a lookup returns null, control falls out of every nested if to the
     * throw, which names that id.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_balance, parent, false)
        // Holds the id of the first required view that is not found
        var missingId = R.id.balanceTitleTextView
        val balanceTitleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.balanceTitleTextView)
        if (balanceTitleTextView != null) {
            missingId = R.id.coinBalanceTextView
            val coinBalanceTextView = ViewBindings.findChildViewById<TextView>(view, R.id.coinBalanceTextView)
            if (coinBalanceTextView != null) {
                missingId = R.id.coinCircleIconView
                val coinCircleIconView = ViewBindings.findChildViewById<CircleIconView>(view, R.id.coinCircleIconView)
                if (coinCircleIconView != null) {
                    missingId = R.id.coinProfitPercentTextView
                    val coinProfitPercentTextView =
                            ViewBindings.findChildViewById<TextView>(view, R.id.coinProfitPercentTextView)
                    if (coinProfitPercentTextView != null) {
                        missingId = R.id.coinProfitValueTextView
                        val coinProfitValueTextView =
                                ViewBindings.findChildViewById<TextView>(view, R.id.coinProfitValueTextView)
                        if (coinProfitValueTextView != null) {
                            missingId = R.id.fiatBalanceTextView
                            val fiatBalanceTextView =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.fiatBalanceTextView)
                            if (fiatBalanceTextView != null) {
                                missingId = R.id.indicatorImageView
                                val indicatorImageView =
                                        ViewBindings.findChildViewById<ImageView>(view, R.id.indicatorImageView)
                                if (indicatorImageView != null) {
                                    missingId = R.id.portfolioTitleTextView
                                    // portfolioTitleTextView is only checked for presence; it is
                                    // not passed into the binding.
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.portfolioTitleTextView) != null) {
                                        // The root must be a ConstraintLayout; any other root type
                                        // makes this cast throw a ClassCastException.
                                        val layout = view as ConstraintLayout
                                        val binding = ListItemBalanceBinding(
                                                layout,
                                                balanceTitleTextView,
                                                coinBalanceTextView,
                                                coinCircleIconView,
                                                coinProfitPercentTextView,
                                                coinProfitValueTextView,
                                                fiatBalanceTextView,
                                                indicatorImageView
                                        )
                                        return ViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns missingId into its
        // full resource name, so the message names the first view in lookup order that was absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
