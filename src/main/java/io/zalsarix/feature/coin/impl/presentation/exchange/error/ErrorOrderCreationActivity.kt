/*
 * Shows the failed-exchange-order screen with view binding. Toolbar and back-to-home taps call
 * finish(), while repeat and support taps go to the view model. The view model's LiveData for the
 * two asset icons, the error text and the amount is copied into the views as it arrives.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.error

import android.os.Bundle

import androidx.activity.viewModels

import coil.load

import io.zalsarix.feature.coin.impl.databinding.ActivityErrorOrderCreationBinding
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.view.setSafeOnClickListener

import app.lazy.LazyFeatureProvider

class ErrorOrderCreationActivity : BaseActivity() {
    /**
     * Created on first access, which is setContentView in onCreate; NONE skips locking because
     * only the main thread reads it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityErrorOrderCreationBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<ErrorOrderCreationViewModel> { LazyFeatureProvider.exchangeApi.errorOrderCreationViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyNavigationBarPadding()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.backToHomeButton.setSafeOnClickListener { finish() }
        binding.repeatButton.setSafeOnClickListener { viewModel.onRepeatClick() }
        binding.openSupportTextView.setSafeOnClickListener { viewModel.onSupportClick() }
        viewModel.toAssetData.observe(this) { asset ->
            binding.boughtIconImageView.load(asset.id)
        }
        viewModel.fromAssetData.observe(this) { fromData ->
            binding.soldIconImageView.load(fromData.id)
        }
        viewModel.errorMessageData.observe(this) { errorMessageData ->
            binding.errorDescriptionTextView.text = errorMessageData
        }

        // A repeat here only closes the screen and ignores the event's contents, unlike
        // ErrorOrderCreationActivityRestyle, which reopens the exchange.
        viewModel.repeatOrderEvent.observe(this) {
            finish()
        }

        viewModel.coinAmountData.observe(this) { amountData ->
            binding.orderAmountTextView.text = amountData
        }

    }

    companion object
}
