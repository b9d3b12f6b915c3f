/*
 * Hosts the welcome screen. The view model, built by its own factory, follows the activity
 * lifecycle, its state flow drives the Compose screen, and user events go back through a
 * WelcomeCallback bound to this activity.
 */
package io.zalsarix.feature.user.impl.presentation.welcome

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.collectAsState
import io.zalsarix.lib.android.notifications.areNotificationsEnabled
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithLightPrimary

/**
 * Activity that hosts the welcome screen.
 *
 * The view model is registered as an observer of the activity lifecycle.
 */
internal class WelcomeActivity : BaseComposeActivity() {

    companion object

    /**
     * Created lazily on first access in onCreate, and kept across configuration changes by the
     * viewModels delegate.
     */
    val viewModel by viewModels<WelcomeViewModel>{ WelcomeViewModel.viewModelFactory }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        lifecycle.addObserver(viewModel)
        setContent {
            ZalsarixThemeWithLightPrimary(false) {
                // collectAsState turns the flow into Compose state, so the screen recomposes on
                // each new emission.
                WelcomeScreen(state = viewModel.stateFlow.collectAsState(), onEvent = WelcomeCallback(this))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Written on every start, so a notification setting changed while the activity was stopped
        // reaches the view model when it returns.
        viewModel.savedState["KEY_IS_NOTIFICATIONS_ENABLED"] = areNotificationsEnabled()
    }
}
