/*
 * Renders a coin price row. createViewHolder inflates list_item_coin_price and checks that the
 * caption, icon and price views exist before wrapping them in a ListItemCoinPriceBinding. bind
 * loads the remote coin image, resolves the caption through bindText and shows the preformatted
 * price as it is.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.renderer.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.casheron.R
import io.zalsarix.feature.coin.impl.databinding.ListItemCoinPriceBinding
import io.zalsarix.lib.common.presentation.view.utils.loadRemoteCoinImage
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.common.recycler.view.renderer.SingleRendererModel
import io.zalsarix.lib.common.view.UniText
import io.zalsarix.lib.common.view.bindText
import io.zalsarix.lib.design.system.models.CoinImage

internal class CoinPriceRendererView : RendererView<CoinPriceRendererView.Model, CoinPriceRendererView.ViewHolder>(Model.layoutRes) {

    /**
     * caption is a resource text with parameters that are resolved at bind time; price is shown
     * verbatim.
     */
    class Model(
            val coinImage: CoinImage.Remote,
            val caption: UniText.ResourceParams,
            val price: String
    ) : SingleRendererModel {
        companion object {
            val layoutRes = R.layout.list_item_coin_price
        }

        override val layoutResId get() = Model.layoutRes
    }

    class ViewHolder(
            val binding: ListItemCoinPriceBinding
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    /**
     * Every view is set on each call, so a recycled row keeps none of its previous model's values.
     */
    override fun bind(model: Model, viewHolder: ViewHolder) {
        model as Model
        with(viewHolder.binding) {
            iconImageView.loadRemoteCoinImage(model.coinImage)
            titleTextView.bindText(model.caption)
            valueTextView.text = model.price
        }
    }

    /**
     * missingId tracks the id currently being looked up, so a null result falls through to the
     * throw that names that view. The lookup order is caption, icon, price.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_coin_price, parent, false)
        // Holds the id of the first required view that is not found
        var missingId = R.id.coinCaptionTextView
        val coinCaptionTextView = ViewBindings.findChildViewById<TextView>(view, R.id.coinCaptionTextView)
        if (coinCaptionTextView != null) {
            missingId = R.id.coinIconImageView
            val coinIconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.coinIconImageView)
            if (coinIconImageView != null) {
                missingId = R.id.coinPriceTextView
                val coinPriceTextView = ViewBindings.findChildViewById<TextView>(view, R.id.coinPriceTextView)
                if (coinPriceTextView != null) {
                    val layout = view as ConstraintLayout
                    // The binding constructor takes the views in its own order (icon, caption,
                    // price, then the root), which differs from the lookup order.
                    val binding = ListItemCoinPriceBinding(coinIconImageView, coinCaptionTextView, coinPriceTextView, layout)
                    return ViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
