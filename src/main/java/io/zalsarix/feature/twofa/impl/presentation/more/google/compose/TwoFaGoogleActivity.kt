package io.zalsarix.feature.twofa.impl.presentation.more.google.compose

import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.collectAsState
import io.zalsarix.feature.twofa.impl.presentation.more.confirmation.TwoFaSettingsConfirmationActivity
import io.zalsarix.lib.common.view.ClipboardUtils
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class TwoFaGoogleActivity : BaseComposeActivity() {

    val viewModel by viewModels<TwoFaGoogleViewModel> { TwoFaGoogleViewModel.factory }

    /**
     * Registered during property initialisation because registration must happen before the
     * activity starts. A confirmed change reads the settings again; 10 (the user turned to the reset by restore key)
     * closes this screen, as the compiled twin (MultiTargetCallback type 7) does.
     */
    val googleLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) viewModel.loadTwoFaSettings() else if (it.resultCode == 10) finish()
        }

    companion object

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent { ZalsarixTheme {
            // Back, enable, disable, reload, ask for the code (type 3), copy a key.
            TwoFaGoogleScreen(viewModel.state, getLoadingState().collectAsState(), ::finish, { viewModel.setTwoFaEnabled(true) },
                { viewModel.setTwoFaEnabled(false) }, viewModel::loadTwoFaSettings,
                { googleLauncher.launch(TwoFaSettingsConfirmationActivity.createIntent(this, 3, it, null, null)) },
                { ClipboardUtils.copyToClipboard(this, it) })
        } }

        // Lets the view model observe this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
    }
}
