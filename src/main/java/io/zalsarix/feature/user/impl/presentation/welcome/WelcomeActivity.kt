package io.zalsarix.feature.user.impl.presentation.welcome

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.ui.Modifier
import io.zalsarix.feature.more.impl.domain.time.LazyDependencyAccessor
import io.zalsarix.lib.android.notifications.areNotificationsEnabled
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

/**
 * Activity that hosts the welcome screen.
 *
 * The view model is registered as an observer of the activity lifecycle.
 */
internal class WelcomeActivity : BaseComposeActivity() {

    companion object

    val viewModel by viewModels<WelcomeViewModel>(factoryProducer = LazyDependencyAccessor(26))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Reading viewModel here creates it, so it observes the lifecycle from onCreate onward.
        lifecycle.addObserver(viewModel)
        setContent {
            WelcomeUI(
                activity = this, uiState = WelcomeUiState.Init, onWelcomeEvent = {}, modifier = Modifier
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Read again on every start, so a change made in system settings while the app was in the
        // background is picked up.
        viewModel.savedState["KEY_IS_NOTIFICATIONS_ENABLED"] = areNotificationsEnabled()
    }
}
