/*
 * Hosts the two-factor e-mail settings screen in Compose and drives it from TwoFaEmailViewModel.
 * The view model's modelState feeds the screen, and its handlers receive the screen's events. When
 * the model raises needConfirmation, the activity opens the settings confirmation screen for a
 * result. That result goes back to the view model as either a confirmation or a reset of the
 * model.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.compose

import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationActivity
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class TwoFaEmailActivity : BaseComposeActivity() {

    /**
     * FACTORY builds the view model with the feature's interactor, the schedulers and a
     * saved-state handle from the creation extras.
     */
    val viewModel by viewModels<TwoFaEmailViewModel>(
        factoryProducer = { TwoFaEmailViewModel.FACTORY }
    )

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the Activity Result API requires; every result goes to onResult.
     */
    private val startActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onResult
    )

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent { ZalsarixTheme {
            with(viewModel) {
                // A code was sent for the change: the confirmation screen asks for it (type 2 = e-mail).
                LaunchedEffect(modelState.value.needConfirmation) {
                    // The third argument is true when isTwoFaEnabled is false or null, so an
                    // unknown state is passed on the same way as a disabled one.
                    if (modelState.value.needConfirmation) startActivity.launch(TwoFaSettingsConfirmationActivity.createIntent(this@TwoFaEmailActivity, 2, modelState.value.isTwoFaEnabled != true, null, modelState.value.email))
                }
                TwoFaEmailScreen(
                    model = modelState,
                    titleState = getLoadingState().collectAsState(),
                    onBack = ::finish,
                    onSubmit = ::onSubmit,
                    onDismiss = ::onDismiss,
                    onEmailChange = ::onEmailChange,
                    onConfirm = ::onConfirm,
                    onToggleTwoFa = ::onToggleTwoFa
                )
            }
        } }
        // Added after setContent; from here the view model receives this activity's lifecycle
        // events.
        lifecycle.addObserver(viewModel)
    }

    private fun onResult(result: ActivityResult) {
        // Only OK and CANCELED are handled; any other result code leaves the model as it is.
        when (result.resultCode) {
            RESULT_OK -> {
                viewModel.onConfirm()
            }

            RESULT_CANCELED -> {
                viewModel.clearModel()
            }
        }
    }

    companion object
}
