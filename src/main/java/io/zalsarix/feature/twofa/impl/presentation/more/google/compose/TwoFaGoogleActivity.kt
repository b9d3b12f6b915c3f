package io.zalsarix.feature.twofa.impl.presentation.more.google.compose

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class TwoFaGoogleActivity : BaseComposeActivity() {

    val viewModel by viewModels<TwoFaGoogleViewModel> { TwoFaGoogleViewModel.viewModelFactory }

    /**
     * Registered during property initialisation because registration must happen before the
     * activity starts. The result is ignored.
     */
    val googleLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            TwoFaGoogleContent(googleLauncher = googleLauncher)
        }

        // Lets the view model observe this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
    }
}
