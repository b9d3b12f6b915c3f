package io.zalsarix.feature.more.impl.presentation.promo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import io.zalsarix.feature.more.impl.presentation.promo.compose.PromoCodeComposable
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.entity.models.PromoCodeSource

/**
 * Activity hosting the promo code activation flow.
 */
class PromoCodeActivity: BaseComposeActivity() {
  companion object {
    /**
     * Creates an intent used to open promotional coupon activation flow.
     *
     * @param context Context used to create intent.
     * @param prefill Optional promo code to prefill.
     * @param source Origin of activation attempt.
     * @return Promo code activity intent.
     */
    fun createIntent(context: Context,
                     prefill: String?,
                     source: PromoCodeSource): Intent {
      val intent = Intent(context, PromoCodeActivity::class.java)
      // These extra keys must stay equal to KEY_PREFILL and KEY_SOURCE in PromoCodeViewModel,
      // which reads them back through its SavedStateHandle.
      intent.putExtra("EXTRA_PROMO_CODE", prefill)
      intent.putExtra("EXTRA_PROMO_CODE_SOURCE", source)
      return intent
    }
  }
  private val viewModel: PromoCodeViewModel by viewModels { PromoCodeViewModel.factory }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge()
    setContent {
      // Passing finish lets the composable close the activity itself, while state and events go
      // through the view model that survives configuration changes.
      PromoCodeComposable(viewModel.state, viewModel::obtainEvent, ::finish)
    }
  }
}
