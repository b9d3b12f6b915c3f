package io.zalsarix.feature.coin.impl.presentation.phone

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

internal class PhoneActivity : BaseComposeActivity() {

  private val viewModel: PhoneViewModel by viewModels { PhoneViewModel.Factory }

  companion object

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge()
    // The view model is added as an observer so it receives this activity's lifecycle events.
    lifecycle.addObserver(viewModel)
    setContent { PhoneScreen(viewModel) }
  }
}
