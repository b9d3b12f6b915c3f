/*
 * Hosts the PIN setup screen, rendering its Compose content and turning the view model's terminal
 * flags into navigation. On every composition it reads viewModel.uiState. If isFinish or isLogout
 * is set, it passes SuccessFinish or OnLogout to a PinSetupEventHandler built around this
 * activity. That handler either closes the screen with a result or leaves to the user flow.
 */
package io.zalsarix.feature.pin.protection.impl.presentation.setup

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import io.zalsarix.feature.pin.protection.impl.models.PinSetupEvent
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

internal class PinSetupActivity : BaseComposeActivity()  {



    /**
     * This is public so that PinSetupEventHandler can forward non-terminal events to obtainEvent.
     */
    val viewModel: PinSetupViewModel by viewModels { PinSetupViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            // Reading the mutable state inside composition makes this block recompose whenever the
            // view model replaces uiState, so the flag checks below run again.
            val uiState = viewModel.uiState.value
            val eventHandler = PinSetupEventHandler(this)

            PinSetupContent(this, 0)(currentComposer, 0)

            uiState.run {
                if (isFinish) eventHandler.invoke(PinSetupEvent.SuccessFinish)
                if (isLogout) eventHandler.invoke(PinSetupEvent.OnLogout)
            }
        }
    }

    companion object {
        /**
         * This is passed to setResult when the screen finishes after the PIN is set or removed.
         */
        const val KEY_RESULT_OK = Activity.RESULT_OK
    }
}
