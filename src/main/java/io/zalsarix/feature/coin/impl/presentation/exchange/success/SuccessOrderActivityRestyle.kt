/*
 * Compose version of the order success screen, backed by the same SuccessOrderViewModel type.
 * onCreate enables edge-to-edge and renders SuccessOrderRoute inside ZalsarixTheme. The route's
 * back-to-home callback asks the DeeplinkApi feature's deeplinkCenter to launch from this
 * activity, then finishes it.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.success

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi
import io.zalsarix.lib.core.di.FeatureContainer

/**
 * Order success activity
 */
class SuccessOrderActivityRestyle : BaseActivity() {
  private val viewModel by viewModels<SuccessOrderViewModel>(factoryProducer = { SuccessOrderViewModel.factory })
  companion object {}

  override fun initialize() {
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge()
    // The application is cast to FeatureContainer, so this callback throws a ClassCastException if
    // the application does not implement it.
    setContent {
      // Back to home opens the main navigation (the twin SuccessOrderBinder's deeplink route), then closes.
      ZalsarixTheme { SuccessOrderRoute(viewModel) { (application as FeatureContainer).getFeature(DeeplinkApi::class.java).deeplinkCenter.launch(this, "SuccessOrderActivityRestyle"); finish() } }
    }
  }

}
