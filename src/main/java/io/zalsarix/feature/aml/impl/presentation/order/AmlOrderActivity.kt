/*
 * Shows one AML verification result in Compose. Its view model, built by its own factory, is added
 * as a lifecycle observer so that the view model's onCreate can start loading, and the screen
 * draws the view model's state. OnBackPressed goes to the back dispatcher here, and every other
 * event goes to the view model.
 */
package io.zalsarix.feature.aml.impl.presentation.order

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

class AmlOrderActivity : BaseComposeActivity() {

    internal val viewModel: AmlOrderViewModel by viewModels(
        factoryProducer = { AmlOrderViewModel.FACTORY }
    )

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        lifecycle.addObserver(viewModel)
        setContent { ZalsarixTheme {
            AmlOrderScreen(
                state = viewModel.state.collectAsState(),
                onEvent = { if (it == AmlOrderEvent.OnBackPressed) onBackPressedDispatcher.onBackPressed() else viewModel.obtainEvent(it) },
            )
        } }
    }
}
