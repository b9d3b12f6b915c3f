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
import com.casheron.R
import io.zalsarix.feature.currency.impl.presentation.collection.CurrencyCollectionEvent
import io.zalsarix.lib.design.system.dialog.BottomDialogFragment

class CurrencyDialogFragment : BottomDialogFragment() {
  companion object
  override val title: String
    get() = getString(R.string.conversion_currency_title)

  override fun onViewInflated(inflater: LayoutInflater, container: ViewGroup?): View {
    // The view model is scoped to this fragment and created through its Factory.
    val viewModel by viewModels<CurrencyDialogViewModel>(factoryProducer = { CurrencyDialogViewModel.Factory })
    // This runs on every view inflation, so loading repeats whenever the view is recreated.
    viewModel.loadCurrencies()
    return ComposeView(requireContext()).apply {
      // The composition is released with the view tree's lifecycle rather than on window detach,
      // matching the fragment view's lifetime.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
      setContent {

          val model by viewModel.uiModels.collectAsStateWithLifecycle()
          CurrencyDialogScreen(
              modifier = Modifier.fillMaxSize(),
              model = model,
              query = viewModel.query.collectAsStateWithLifecycle().value,
          ) { event ->
              when (event) {
                  is CurrencyCollectionEvent.OnCurrencyClick -> {
                      // The code is emitted before dismissing, so the selection goes out while the
                      // dialog is still open.
                      viewModel.emit(message = event.fiatCode)
                      dismiss()

                  }

                  is CurrencyCollectionEvent.OnQueryChange -> viewModel.updateQuery(query = event.query)
              }
          }

      }
    }
  }
}
