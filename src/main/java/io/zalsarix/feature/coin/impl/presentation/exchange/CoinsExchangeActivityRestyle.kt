/*
 * Hosts the coin exchange screen: the Compose content and this activity share one
 * CoinsExchangeViewModel, whose error and route events become error dialogs and router navigation.
 * Each item of the view model's eventsFlow, collected only while the activity is started, opens
 * the contract-signing feature's screen. A RESULT_OK coming back makes the view model retry its
 * pending operation. The companion builds the launching intent with both currencies, the amount
 * and whether that amount counts the coin bought.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import io.zalsarix.feature.coin.impl.presentation.exchange.support.CoinsExchangeRoute
import io.zalsarix.feature.coin.impl.presentation.exchange.support.CoinsExchangeRouter
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import io.zalsarix.feature.contractsigning.api.di.ContractSigningFeatureApi
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import java.math.BigDecimal
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class CoinsExchangeActivityRestyle : BaseActivity() {
  /**
   * Scoped to this activity, so any fragment it hosts that uses activityViewModels gets this same
   * instance and its state.
   */
  private val viewModel: CoinsExchangeViewModel by viewModels {
    CoinsExchangeViewModel.viewModelFactory
  }

  private val router = CoinsExchangeRouter
  /**
   * Registered in a property initializer, so it exists before the activity reaches STARTED, which
   * registerForActivityResult requires.
   */
  private val contractLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(), ::onContractSigningResult
  )

  private fun onContractSigningResult(result: ActivityResult) {
    // A signed contract resumes the order that was waiting for it.
    if (result.resultCode == RESULT_OK) viewModel.retryPendingOperation()
  }

  override fun initialize() = Unit

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge()

    setContent { ZalsarixTheme { CoinsExchangeScreenRestyle(viewModel, ::finish) } }
    // Both LiveData observers are tied to this activity's lifecycle, so events are delivered only
    // while it is at least started, and the observers are removed on destroy.
    viewModel.errorEvent.observe(this, ::handleErrorEvent)
    viewModel.routeEvent.observe(this, ::handleRouteEvent)
    lifecycleScope.launch {
      // The emitted value itself is ignored. Collection is cancelled when the activity falls below
      // STARTED and restarted when it returns, so the signing screen is launched only while this
      // one is visible.
      viewModel.eventsFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
        // The application object must implement FeatureContainer, or this cast throws
        // ClassCastException.
        val intent = (applicationContext as FeatureContainer).getFeature(ContractSigningFeatureApi::class.java)
          .launcher.createIntent(this@CoinsExchangeActivityRestyle)
        contractLauncher.launch(intent)
      }
    }
  }

  private fun handleErrorEvent(errorEvent: Throwable) {
    ErrorUtils.showErrorDialog(this, errorEvent)
  }

  private fun handleRouteEvent(route: CoinsExchangeRoute) {
    router.navigate(this, route)
  }

  companion object {
    /** Opens the exchange with the amount counted in the coin bought. */
    fun startBuy(context: Context, fromCryptoCurrency: CryptoCurrency?, toCryptoCurrency: CryptoCurrency?, amount: BigDecimal?) =
      start(context, fromCryptoCurrency, toCryptoCurrency, amount, true)

    const val EXTRA_FROM_CRYPTO_CURRENCY = "EXTRA_FROM_CRYPTO_CURRENCY"
    const val EXTRA_TO_CRYPTO_CURRENCY = "EXTRA_TO_CRYPTO_CURRENCY"
    const val EXTRA_AMOUNT = "EXTRA_AMOUNT"
    const val EXTRA_IS_BUY_AMOUNT = "EXTRA_IS_BUY_AMOUNT"

    fun start(
      context: Context,
      fromCryptoCurrency: CryptoCurrency?,
      toCryptoCurrency: CryptoCurrency?,
      amount: BigDecimal?,
      isBuyAmount: Boolean = true
    ) {
      val intent = Intent(context, CoinsExchangeActivityRestyle::class.java).apply {
        putExtra(EXTRA_FROM_CRYPTO_CURRENCY, fromCryptoCurrency)
        putExtra(EXTRA_TO_CRYPTO_CURRENCY, toCryptoCurrency)
        putExtra(EXTRA_AMOUNT, amount)
        putExtra(EXTRA_IS_BUY_AMOUNT, isBuyAmount)
      }
      // No new-task flag is added, so context should be an Activity rather than an application
      // context.
      context.startActivity(intent)
    }
  }
}
