package io.zalsarix.feature.splash.impl.presentation.language

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import teldatix.TeldaTixContent

/**
 * First-run language pick: shown by the splash on a guest's first start; continue applies the
 * language and opens the onboarding pages.
 */
class TeldaTixActivity : BaseComposeActivity() {

    val viewModelLazy: Lazy<TeldaTixViewModel> = viewModels { TeldaTixViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        lifecycle.addObserver(viewModelLazy.value)
        setContent {
            TeldaTixContent(this, 0).invoke(currentComposer, 0)
        }
    }

    companion object
}
