/*
 * Shows a completed exchange order. onCreate sets the lazily inflated binding as content and makes
 * the toolbar and home button close the screen. It also wires the details header to toggle the
 * details group, then observes three LiveData streams from SuccessOrderViewModel. Each stream
 * fills only its own views, so the screen updates in parts as values arrive.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.success

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import io.zalsarix.feature.coin.impl.databinding.ActivitySuccessOrderBinding
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.presentation.view.utils.ImageViewUtils
import io.zalsarix.lib.common.view.setSafeOnClickListener

/**
 * Order success activity
 */
class SuccessOrderActivity : BaseActivity() {
  private val viewModel by viewModels<SuccessOrderViewModel>(factoryProducer = { SuccessOrderViewModel.Factory })

  /**
   * Starts false, so the header is first set collapsed, and it is updated on each header tap.
   */
  private var expanded: Boolean = false

  /**
   * No synchronization is used, so the binding must only be touched from the main thread, as
   * onCreate and the observers do.
   */
  internal val binding by lazy(LazyThreadSafetyMode.NONE) {
    ActivitySuccessOrderBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.root)
    applyNavigationBarPadding()

    with(binding) {
      toolbar.setNavigationOnClickListener { finish() }

      detailsExpandableHeaderView.apply {
        setExpanded(this@SuccessOrderActivity.expanded)
        setOnClickListener {
          // Inverts the group's current visibility, then copies the new state into expanded.
          detailsGroup.isVisible = !detailsGroup.isVisible
          this@SuccessOrderActivity.expanded = detailsGroup.isVisible
        }
      }

      backToHomeButton.setSafeOnClickListener {
      finish()
        }
    }

    with(viewModel) {

      toAsset.observe(this@SuccessOrderActivity) { asset ->
        with(binding) {
          ImageViewUtils.loadCoinThumbnail(soldIconImageView, asset.code)
          ImageViewUtils.loadCoinThumbnail(detailsSoldIconImageView, asset.code)
          detailsSoldAssetNameTextView.text = asset.name
        }
      }
      fromAsset.observe(this@SuccessOrderActivity) { asset ->
        with(binding) {
          ImageViewUtils.loadCoinThumbnail(boughtIconImageView, asset.code)
          ImageViewUtils.loadCoinThumbnail(detailsBoughtIconImageView, asset.code)
          detailsBoughtAssetNameTextView.text = asset.name
        }
      }
      // coinAmount fills the sold amount, and fromCoinAmount fills both the bought amount and the
      // order amount.
      coinAmount.observe(this@SuccessOrderActivity) { amountState ->
        with(binding) {
          detailsSoldAmountTextView.text = amountState.coinAmount
          detailsBoughtAmounTextView.text = amountState.fromCoinAmount
          orderAmountTextView.text = amountState.fromCoinAmount
        }
      }
    }
  }

  companion object {
    const val defaultValue = 0
  }
}
