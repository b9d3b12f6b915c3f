/*
 * Hosts the Compose error screen inside ZalsarixTheme, edge to edge, and turns its callbacks into
 * navigation. Back just finishes. Back-to-home launches the deeplink center and support launches
 * the support feature, and each of these then finishes. A repeat tap goes to the view model, and
 * its repeatOrderEvent reopens CoinsExchangeActivityRestyle with the event's currencies and
 * amount.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.error

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels

import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

import io.zalsarix.feature.coin.impl.presentation.exchange.CoinsExchangeActivityRestyle
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi
import io.zalsarix.feature.support.api.di.SupportFeatureApi
import io.zalsarix.lib.core.di.FeatureContainer

class ErrorOrderCreationActivityRestyle : BaseActivity() {

    private val viewModel by viewModels<ErrorOrderCreationViewModel> { ErrorOrderCreationViewModel.factory }

    override fun initialize() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       this.enableEdgeToEdge()
        setContent { ZalsarixTheme {
            // Both feature lookups cast application to FeatureContainer, so these taps throw
            // ClassCastException if the application does not implement it.
            ErrorScreenContent(
                viewModel = viewModel,
                onBackClick = { finish() },
                onBackToHomeClick = { (application as FeatureContainer).getFeature(DeeplinkApi::class.java).deeplinkCenter.launch(this, "ErrorOrderCreationActivityRestyle"); finish() },
                onContactSupportClick = { (application as FeatureContainer).getFeature(SupportFeatureApi::class.java).supportFeatureLauncher.launch(); finish() },
                onRepeatClick = { viewModel.onRepeatClick() }
            )
        } }

        // isBuyOrder is read from viewModel.newOrder at the moment the event arrives, not carried
        // in the event itself.
        viewModel.repeatOrderEvent.observe(this) {
            CoinsExchangeActivityRestyle.start(this, it.fromCryptoCurrency, it.toCryptoCurrency, it.amount, viewModel.newOrder.isBuyOrder)
            finish()
        }


    }

    companion object
}
