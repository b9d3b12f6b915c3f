/*
 * Bottom sheet listing the assets for one side of an exchange; the side is set by the boolean
 * argument that newInstance stores and that both the title and the content read. It works on the
 * activity-scoped CoinsExchangeViewModel: the paying side lists paymentAssets and sets fromAsset,
 * and the receiving side lists buyableAssets and sets toAsset. When the opposite side is already
 * chosen, a tap also loads limits for the pair, and then the sheet closes.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeViewModel
import io.zalsarix.feature.coin.impl.presentation.exchange.renderer.view.AssetRendererView
import io.zalsarix.lib.android.getBooleanOrThrow
import io.zalsarix.lib.common.recycler.view.renderer.RendererRecyclerAdapter
import io.zalsarix.lib.common.recycler.view.renderer.SimpleDiffCallback
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment

class ChooseAssetDialogFragment : BottomDialogFragment() {

  override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
    val rootView = inflater.inflate(R.layout.dialog_choose_asset, container, false)
      as RecyclerView

    val isPay = arguments.getBooleanOrThrow(EXTRA_ASSET_FOR_PAYMENT)
    viewModel.run {
      if (isPay) {
        // postValue sets fromAsset asynchronously, so the tapped asset is passed to obtainLimits
        // directly instead of being read back from fromAsset.
        rendererAdapter.registerRenderer(AssetRendererView { asset ->
          fromAsset.postValue(asset)
          // The twin ChooseAssetCallback's step: the pair's limits load once both sides are chosen.
          toAsset.value?.let { obtainLimits(it.cryptoCurrency.coinFormat.code, asset.cryptoCurrency.coinFormat.code) }
          // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss raises when
          // the state has already been saved.
          dismissAllowingStateLoss()
        })
        // Each emission replaces the adapter's whole item list, and the observer stops when this
        // sheet's view is destroyed.
        paymentAssets.observe(viewLifecycleOwner) { rendererAdapter.items = it }
      } else {
        rendererAdapter.registerRenderer(AssetRendererView { asset ->
          toAsset.postValue(asset)
          // Argument order matches the paying branch, with the received code first and the paid
          // code second: receiving X while paying Y calls obtainLimits(X, Y) from either sheet.
          fromAsset.value?.let { obtainLimits(asset.cryptoCurrency.coinFormat.code, it.cryptoCurrency.coinFormat.code) }
          dismissAllowingStateLoss()
        })
        buyableAssets.observe(viewLifecycleOwner) { rendererAdapter.items = it }
      }
    }

    rootView.adapter = rendererAdapter
    return rootView
  }

  override fun getTitle(): String {
    val isPay = arguments.getBooleanOrThrow(EXTRA_ASSET_FOR_PAYMENT)
    return if (isPay) getString(R.string.exchange_i_give)
    else getString(R.string.exchange_i_get)
  }

  private val viewModel by activityViewModels<CoinsExchangeViewModel>()

  private val rendererAdapter = RendererRecyclerAdapter()
  private val diffCallback = SimpleDiffCallback()

  companion object {
    private const val EXTRA_ASSET_FOR_PAYMENT = "EXTRA_ASSET_FOR_PAYMENT"

    /** The chooser for the asset paid with ([isPay] true) or the asset received. */
    fun newInstance(isPay: Boolean) = ChooseAssetDialogFragment().apply {
      arguments = Bundle().apply { putBoolean(EXTRA_ASSET_FOR_PAYMENT, isPay) }
    }
  }
}
