/*
 * Renders one exchange asset row in a recycler list. Model wraps an ExchangeAsset and keys it by
 * coin code, and createViewHolder inflates the row binding and passes the click callback to the
 * holder. bind fills in the name, balance and thumbnail, and stores the asset on the holder so a
 * later click reports the asset shown now.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.renderer.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.casheron.R
import io.zalsarix.feature.coin.impl.databinding.ListItemExchangeAssetBinding
import io.zalsarix.feature.coin.impl.presentation.exchange.models.ExchangeAsset
import io.zalsarix.lib.common.presentation.view.utils.loadCoinThumbnail
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView

class AssetRendererView(val onItemClick: (ExchangeAsset) -> Unit) :
  RendererView<AssetRendererView.Model, AssetViewHolder>(R.layout.list_item_exchange_asset) {

  /** Data holder for this renderer. */
  data class Model(
    val exchangeAsset: ExchangeAsset,
  ) : RendererModel {
    /**
     * The id comes from the coin code alone, so two assets with the same code get equal ids.
     */
    override val id: String
      get() = exchangeAsset.cryptoCurrency.coinFormat.code

    override val layoutResId: Int
      get() = LAYOUT_ID
  }

  override fun createViewHolder(parent: ViewGroup): AssetViewHolder =
    AssetViewHolder(
      ListItemExchangeAssetBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClick
    )

  override fun bind(model: Model, holder: AssetViewHolder) {
    with(holder) {
      // This must be reassigned on every bind because holders are reused for other rows, and the
      // click listener reads this field.
      asset = model.exchangeAsset
      binding.assetNameTextView.text = model.exchangeAsset.cryptoCurrency.coinFormat.name
      binding.assetBalanceTextView.text = model.exchangeAsset.coinAmount

      binding.cryptoIconImageView.loadCoinThumbnail(
        model.exchangeAsset.cryptoCurrency.coinFormat.code
      )

      // An empty coinAmount hides the balance view rather than showing blank text.
      binding.assetBalanceTextView.isVisible = model.exchangeAsset.coinAmount.isNotEmpty()
    }
  }

  companion object {
    @JvmField
    val LAYOUT_ID = R.layout.list_item_exchange_asset
  }
}
