/*
 * Holds one asset row's binding and sends row clicks to onItemClick with the asset that the
 * renderer last assigned.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.renderer.view

import androidx.recyclerview.widget.RecyclerView
import io.zalsarix.feature.coin.impl.databinding.ListItemExchangeAssetBinding
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset

class AssetViewHolder(val binding: ListItemExchangeAssetBinding,
                      val onItemClick: (ExchangeAsset) -> Unit) :
  RecyclerView.ViewHolder(binding.root) {
  init {
      itemView.setOnClickListener {
         // Clicks before any asset is assigned do nothing, because asset starts as null.
         asset?.let(onItemClick)
      }
  }

  var asset: ExchangeAsset? = null
}
