/*
 * Bottom-sheet dialog fragment that shows a currency picker in Compose. createContent gets a
 * fragment-scoped view model, asks it to load currencies, and returns a ComposeView that renders
 * the view model's state inside the app theme. Picking a fiat hands it to the view model first and
 * then closes the dialog.
 */
package io.zalsarix.feature.currency.impl.presentation.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.core.os.bundleOf
import com.casheron.R
import currency.dialog.lambdas.CurrencyDialogActionLambda
import io.zalsarix.feature.currency.api.models.CurrencyDestiny
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import io.zalsarix.feature.currency.impl.presentation.collection.CurrencyCollectionEvent
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment

@OptIn(ExperimentalMaterial3Api::class)
class CurrencyDialogFragment : BottomDialogFragment() {
  companion object {
    /**
     * Stores the destiny in the fragment arguments under EXTRA_CURRENCY_DESTINY, so it is kept
     * when the fragment is recreated.
     */
    fun newInstance(destiny: CurrencyDestiny) = CurrencyDialogFragment().apply { arguments = bundleOf("EXTRA_CURRENCY_DESTINY" to destiny) }
  }
  override fun getTitle(): String =
    getString(R.string.conversion_currency_title)

  override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
    val viewModel by viewModels<CurrencyDialogViewModel>(factoryProducer = { CurrencyDialogViewModel.FACTORY })
    // Runs on every createContent call, so a recreated view starts another load.
    viewModel.loadCurrencies()
    return ComposeView(requireContext()).apply {
      // Disposes the composition when the view tree's lifecycle is destroyed, which ties it to the
      // fragment's view rather than to the window.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
      setContent {

          ZalsarixTheme {
          CurrencyDialogContent(
              state = viewModel.state,
              onFiatSelected = {
                      viewModel.onFiatChanged(it)
                      dismiss()
              },
              onOtherCurrenciesClick = CurrencyDialogActionLambda(this@CurrencyDialogFragment, 0) as (String) -> Unit,
              onError = CurrencyDialogActionLambda(this@CurrencyDialogFragment, 1) as (Throwable) -> Unit,
          )
          }

      }
    }
  }
}
