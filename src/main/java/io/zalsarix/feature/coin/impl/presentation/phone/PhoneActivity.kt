/*
 * Hosts the phone recipient screen. The view model, built by its factory and tied to the activity
 * lifecycle, feeds input, UI and loading state into the Compose screen inside the app theme.
 */
package io.zalsarix.feature.coin.impl.presentation.phone

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

@OptIn(ExperimentalMaterial3Api::class)
internal class PhoneActivity : BaseComposeActivity() {

  val viewModel: PhoneViewModel by viewModels { PhoneViewModel.Factory }

  companion object {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge()
    // Registers the view model for this activity's lifecycle callbacks; addObserver accepts it
    // only because it is a LifecycleObserver.
    lifecycle.addObserver(viewModel)
    // The recipe of PhoneScreenContent: the screen inside the app theme, its handler remembered.
    setContent { ZalsarixTheme { PhoneScreen(viewModel.inputState, viewModel.uiState.collectAsState(), getLoadingState().collectAsState(), remember { PhoneEventHandler(this) }) } }
  }
}
