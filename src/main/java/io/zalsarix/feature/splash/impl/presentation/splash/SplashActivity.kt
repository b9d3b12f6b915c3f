/*
 * Hosts the launch screen: it renders SplashScreen from the view model's status flow and sends
 * screen events back through obtainEvent. When started by a VIEW intent, it extracts a token from
 * the intent data and passes it to the view model before registering the view model as a lifecycle
 * observer. While the activity is resumed, every WaitingPermission status runs one branch of the
 * notification step. That branch either reports enabled or disabled to the view model, shows the
 * system prompt, or opens NotificationsActivity. The interactor throttles repeat asks through
 * shouldRequestPermission and markRequestTime.
 */
package io.zalsarix.feature.splash.impl.presentation.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.push.api.di.PushFeatureApi
import io.zalsarix.feature.splash.impl.data.TelegramTokenProvider
import io.zalsarix.feature.splash.impl.domain.FakeNotificationPermissionInteractor
import io.zalsarix.feature.splash.impl.domain.NotificationPermissionInteractor
import io.zalsarix.feature.splash.impl.domain.NotificationPermissionInteractorImpl
import io.zalsarix.feature.splash.impl.models.SplashStatus
import io.zalsarix.feature.splash.impl.presentation.notifications.NotificationsActivity
import io.zalsarix.lib.analytics.Analytics
import io.zalsarix.lib.android.VersionUtils
import io.zalsarix.lib.android.notifications.areNotificationsEnabled
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.environment.BuildConfigUtils
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import timber.log.Timber
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseComposeActivity() {

    val viewModel: SplashViewModel by viewModels { SplashViewModel.factory }

    /**
     * Release builds back the interactor with the preferences container; other builds get the fake
     * one. It is built on first use from the main-thread collector, so NONE skips locking.
     */
    private val notificationPermissionInteractor: NotificationPermissionInteractor by lazy(LazyThreadSafetyMode.NONE) {
        if (BuildConfigUtils.isRelease()) {
            NotificationPermissionInteractorImpl(
                featureContainer.getFeature(PreferencesApi::class.java).getPreferencesContainer()
            )
        } else {
            FakeNotificationPermissionInteractor()
        }
    }

    /**
     * Requires the Application object to implement FeatureContainer; otherwise the cast throws.
     */
    private val featureContainer get() = applicationContext as FeatureContainer

    /**
     * Both launchers are registered as property initializers, so registration happens while the
     * activity is constructed, before it starts, as registerForActivityResult requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            callback = SplashResultCallback(this, 0) as ActivityResultCallback<Boolean>,
        )
    private val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SplashResultCallback(this, 1) as ActivityResultCallback<ActivityResult>,
    )

    private val telegramTokenProvider by lazy(LazyThreadSafetyMode.NONE) {
        TelegramTokenProvider()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        intent.run {
            // Only VIEW intents are treated as carrying link data; the data Uri is passed as is,
            // even when null.
            if (action == Intent.ACTION_VIEW) {
                viewModel.processAppLinkData(telegramTokenProvider.getToken(data))
            }
        }

        lifecycle.addObserver(viewModel)

        setContent {
            val status = viewModel.status.collectAsState()

            // In the app theme, as the screen's compiled twin applies it (the palette locals come from it).
            ZalsarixTheme {
            SplashScreen(
                state = status,
                onEvent = viewModel::obtainEvent
            )
            }
        }

        // Runs on every onCreate, including recreations after rotation.
        FirebaseMessaging.getInstance().subscribeToTopic("all")

        // The bundle is null only on a fresh start, so recreation does not count as another
        // launch.
        if (savedInstanceState == null) {
            viewModel.incrementLaunches()
        }

        // Asks for the notification permission each time the status turns to WaitingPermission
        lifecycleScope.launch {
            // Collection stops below RESUMED and restarts on resume. Because collectAsState is
            // used without an initial value, status is a StateFlow that replays its current value,
            // so a WaitingPermission still pending is handled again after each resume.
            viewModel.status
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .filterIsInstance<SplashStatus.WaitingPermission>()
                .collect {
                    Timber.tag("sys_splash").i("${this@SplashActivity::class.java.simpleName}.requestPermission")
                    if (VersionUtils.isAndroid13OrLater()) {
                        // True once the user has denied the permission without choosing not to be
                        // asked again; the denied count is updated before the grant check.
                        val showRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this@SplashActivity, android.Manifest.permission.POST_NOTIFICATIONS)
                        notificationPermissionInteractor.updateDeniedCount(showRequestPermissionRationale)
                        val isPermissionGranted = ContextCompat.checkSelfPermission(this@SplashActivity, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                        // If already granted, analytics starts, any shown pushes are cleared and
                        // the view model is told notifications are on.
                        if (isPermissionGranted) {
                            Analytics.init(this@SplashActivity)
                            featureContainer.getFeature(PushFeatureApi::class.java).getPushInteractor().clearNotifications(this@SplashActivity)
                            viewModel.onNotificationsEnabled(true)
                        } else if (showRequestPermissionRationale && notificationPermissionInteractor.shouldRequestPermission()) {
                            notificationPermissionInteractor.markRequestTime()
                            startActivityLauncher.launch(Intent(this@SplashActivity, NotificationsActivity::class.java))
                        } else if (notificationPermissionInteractor.shouldRequestPermission()) {
                            requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                            notificationPermissionInteractor.markRequestTime()
                        } else {
                            viewModel.onNotificationsEnabled(false)
                        }
                    } else {
                        // Below Android 13 there is no runtime permission, so the code checks
                        // whether notifications are enabled and can only send the user to
                        // NotificationsActivity.
                        if (!this@SplashActivity.areNotificationsEnabled()) {
                            if (notificationPermissionInteractor.shouldRequestPermission()) {
                                notificationPermissionInteractor.markRequestTime()
                                startActivityLauncher.launch(Intent(this@SplashActivity, NotificationsActivity::class.java))
                            } else {
                                viewModel.onNotificationsEnabled(false)
                            }
                        } else {
                            viewModel.onNotificationsEnabled(true)
                        }
                    }
                }
        }
    }

    companion object
}
