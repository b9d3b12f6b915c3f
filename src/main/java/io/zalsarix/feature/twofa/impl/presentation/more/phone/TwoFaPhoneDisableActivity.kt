package io.zalsarix.feature.twofa.impl.presentation.more.phone

import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationActivity
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class TwoFaPhoneDisableActivity : BaseComposeActivity() {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // Registering the view model as an observer runs its onCreate, which loads settings unless
        // a saved model exists. It also runs its onStop, which saves the model.
        lifecycle.addObserver(viewModel)
        setContent { ZalsarixTheme {
            // The code was sent by SMS: the confirmation screen takes it (type 1, switching off).
            LaunchedEffect(viewModel.modelState.value.needConfirmation) {
                if (viewModel.modelState.value.needConfirmation) activityResultLauncher.launch(TwoFaSettingsConfirmationActivity.createIntent(this@TwoFaPhoneDisableActivity, 1, false, viewModel.modelState.value.phone, null))
            }
            // SMS confirmation is off (turned off by the code, or never on): nothing is left to turn off, so the screen closes.
            LaunchedEffect(viewModel.modelState.value.isTwoFaEnabled) {
                if (viewModel.modelState.value.isTwoFaEnabled == false) finish()
            }
            // Disabling asks for an SMS code (needConfirmation), which the confirmation screen takes.
            // Confirming, or coming back from that screen, runs loadSettings again.
            TwoFaPhoneDisableScreen(
                state = viewModel.modelState,
                isJobInProgress = getLoadingState().collectAsState(),
                onBackClicked = {
                    finish()
                },
                onDisablePhone = {
                    viewModel.disablePhone()
                },
                onConfirmDisablePhone = {
                    viewModel.loadSettings()
                },
                onCodeChanged = {
                }
            )
        } }
    }

    /**
     * FACTORY supplies the interactor, the schedulers and a SavedStateHandle, none of which the
     * default factory could build.
     */
    private val viewModel: TwoFaPhoneDisableViewModel by viewModels(
        factoryProducer = {
            TwoFaPhoneDisableViewModel.FACTORY
        }
    )

    // Reloads the settings once a started activity returns
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.loadSettings()
    }

    companion object
}
