/*
 * Bottom sheet that shows a NewOrder read from its arguments: the amount, coin name and thumbnail
 * for the asset given and for the asset received. Its single button passes that same order to
 * onShowOrder on the activity-scoped CoinsExchangeViewModel.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.casheron.R
import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeViewModel
import io.zalsarix.feature.coin.impl.presentation.exchange.models.NewOrder
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.common.presentation.view.utils.ImageViewUtils
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment

class OrderConfirmationDialogFragment : BottomDialogFragment() {

  override fun getTitle(): String = getString(R.string.exchange_confirmation_title)

  override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
    val rootView = inflater.inflate(R.layout.dialog_order_confirmation, container, false)
    val givenAssetNameTextView = rootView.findViewById<TextView>(R.id.givenAssetNameTextView)
    val givenAssetAmountTextView = rootView.findViewById<TextView>(R.id.givenAssetAmountTextView)
    val givenAssetImageView = rootView.findViewById<ImageView>(R.id.givenAssetImageView)
    val gotAssetNameTextView = rootView.findViewById<TextView>(R.id.gotAssetNameTextView)
    val gotAssetAmountTextView = rootView.findViewById<TextView>(R.id.gotAssetAmountTextView)
    val gotAssetImageView = rootView.findViewById<ImageView>(R.id.gotAssetImageView)
    val showButton = rootView.findViewById<Button>(R.id.showButton)

    // Android 13 added a class-typed getParcelable, and older versions only have the deprecated
    // untyped one. A null arguments bundle or an absent order ends in error, which throws
    // IllegalStateException and aborts view creation.
    val newOrder = arguments?.let {
      if (VersionUtils.isAndroid13OrLater()) {
        it.getParcelable(EXTRA_NEW_ORDER, NewOrder::class.java)
      } else {
        @Suppress("DEPRECATION")
        it.getParcelable<NewOrder>(EXTRA_NEW_ORDER)
      }
    } ?: error("Required value was null.")

    // The given row comes from fromExchangeAsset and the got row from toExchangeAsset.
    givenAssetAmountTextView.text = newOrder.fromExchangeAsset.coinAmount
    givenAssetNameTextView.text = newOrder.fromExchangeAsset.cryptoCurrency.coinFormat.name
    // Thumbnails are looked up by coin code, not by name.
    ImageViewUtils.loadCoinThumbnail(givenAssetImageView, newOrder.fromExchangeAsset.cryptoCurrency.coinFormat.code)

    gotAssetAmountTextView.text = newOrder.toExchangeAsset.coinAmount
    gotAssetNameTextView.text = newOrder.toExchangeAsset.cryptoCurrency.coinFormat.name
    ImageViewUtils.loadCoinThumbnail(gotAssetImageView, newOrder.toExchangeAsset.cryptoCurrency.coinFormat.code)

    // The click reuses the order read above, so the view model acts on exactly what the sheet
    // showed.
    showButton.setSafeOnClickListener { viewModel.onShowOrder(newOrder) }

    return rootView
  }

  /**
   * Resolved lazily on first use, which is the button click, after the fragment is attached to its
   * activity.
   */
  private val viewModel by activityViewModels<CoinsExchangeViewModel>()

  companion object {
    // Private, so only code inside this class can name the key the order is stored under.
    private const val EXTRA_NEW_ORDER = "EXTRA_NEW_ORDER"
  }
}
