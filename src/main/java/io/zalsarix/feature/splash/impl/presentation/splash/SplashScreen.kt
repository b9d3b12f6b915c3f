/*
 * Draws the splash screen: a centered logo plus a bottom element chosen from the current
 * SplashStatus. That element is a progress indicator while loading, an error banner on failure,
 * and nothing while waiting for permission. On success the screen routes to the next feature
 * (dashboard, language setup, sign-in, or dashboard followed by a pending deeplink) and then
 * finishes the hosting activity. SplashScreen reads the state and passes retry clicks on to
 * onEvent. ErrorContent chooses between the retry banner SplashMessage and the button-less
 * MaintenanceMessage.
 */
package io.zalsarix.feature.splash.impl.presentation.splash

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.feature.deeplink.api.di.DeeplinkApi
import io.zalsarix.feature.root.api.di.RootFeatureApi
import io.zalsarix.feature.splash.impl.models.SplashRoute
import io.zalsarix.feature.splash.impl.models.SplashStatus
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixActivity
import io.zalsarix.feature.user.api.di.UserFeatureApi
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.core.error.models.ErrorDescription
import io.zalsarix.lib.design.system.presentation.compose.ghostButtonColors
import io.zalsarix.lib.design.system.presentation.compose.ColoredButton
import io.zalsarix.lib.design.system.presentation.compose.progressIndicator
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.localTextColorsPalette
import timber.log.Timber

@Composable
fun SplashMessage(
    message: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Padding is applied both before and after background. The rounded negative-status panel
    // therefore sits 16dp inside the row bounds, and its content gets a further 8dp vertical inset
    // inside the panel.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(
                localCustomColorsPalette.current.statusViewNegative,
                RoundedCornerShape(16.dp)
            )
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the message all the width left once the retry button is measured. Long
        // messages are cut at four lines and end with an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, end = 8.dp),
            text = message,
            color = localTextColorsPalette.current.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4
        )

        // The retry button calls the caller's onClick directly, and this composable holds no state
        // of its own.
        ColoredButton(
            modifier = Modifier
                .padding(end = 8.dp),
            colors = ghostButtonColors(),
            onClick = onClick
        ) {
            Text(
                text = stringResource(R.string.button_retry),
                fontSize = 15.sp
            )
        }
    }
}

@Composable
fun ErrorContent(
    errorDescription: ErrorDescription,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The text is resolved before the branch, so the maintenance layout and the retry layout show
    // the same message.
    val message = ErrorUtils.getDescriptionMessage(LocalContext.current, errorDescription)
    // A maintenance error gets no retry button, so onClick is dropped in that case.
    if (errorDescription is ErrorDescription.MaintenanceError) {
        MaintenanceMessage(message, modifier)
    } else {
        SplashMessage(message, onClick, modifier)
    }
}

@Composable
fun MaintenanceMessage(
    message: String,
    modifier: Modifier
) {
    // Uses the same panel padding scheme as SplashMessage, but with a 16dp vertical inset,
    // centered text and no line limit.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(
                localCustomColorsPalette.current.statusViewNegative,
                RoundedCornerShape(16.dp)
            )
            .padding(vertical = 16.dp),
        text = message,
        color = localTextColorsPalette.current.primary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

@SuppressLint("CheckResult")
@Composable
fun SplashScreen(
    state: State<SplashStatus>,
    onEvent: (event: SplashEvent) -> Unit
) {
    // LocalActivity can be null. When it is, the Success branch below skips routing entirely and
    // the screen stays as drawn.
    val activity = LocalActivity.current
    // Reading the state through the delegate makes this composable recompose whenever the state's
    // value changes.
    val status by remember { state }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        Image(
            modifier = Modifier
                .align(Alignment.Center)
                .size(192.dp),
            painter = painterResource(R.drawable.ill_logo_splash),
            contentDescription = null
        )
        // Binding the status to flowState lets the Failed and Success branches read their
        // smart-cast properties.
        when (val flowState = status) {
            SplashStatus.InProgress -> {
                progressIndicator(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 120.dp)
                        .navigationBarsPadding()
                )
            }

            is SplashStatus.Failed -> {
                // Keyed on onEvent, so the retry callback is rebuilt only when a different event
                // handler instance is passed in.
                val clickAction = remember(onEvent) {
                    RepeatClickAction(onEvent) as () -> Unit
                }
                ErrorContent(
                    flowState.errorDescription, clickAction,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding())
            }

            // Only the logo is shown while waiting for permission.
            SplashStatus.WaitingPermission -> Unit

            is SplashStatus.Success -> {
                // Navigation runs as a side effect of composition, and the activity is finished
                // right after the route is launched.
                if (activity != null) {
                    Timber.tag("sys_splash").i("SplashScreen gonna route to ${flowState.route}")
                    when (val route = flowState.route) {
                        SplashRoute.Dashboard -> {
                            FeatureUtils.getFeature(activity, RootFeatureApi::class.java)
                                .launcher
                                .launch(
                                    activity, true
                                )
                        }

                        SplashRoute.SetupLanguage -> {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    TeldaTixActivity::class.java
                                )
                            )
                        }

                        SplashRoute.SignIn -> {
                            FeatureUtils.getFeature(activity, UserFeatureApi::class.java)
                                .userFeatureLauncher
                                .launchWithFlag(activity, false)
                        }

                        SplashRoute.Deeplink -> {
                            // Open the dashboard first, then run the pending deeplink on top of it
                            FeatureUtils.getFeature(activity, RootFeatureApi::class.java)
                                .launcher
                                .launch(
                                    activity, true
                                )
                            // A runner is looked up for the pending params and, if one is found,
                            // invoked with the activity. The params are then reset to an empty map
                            // whether or not a runner was found, so the same deeplink is not
                            // handled again.
                            with(FeatureUtils.getFeature(activity, DeeplinkApi::class.java).deeplinkCenter) {
                                if (getPendingParams().isNotEmpty()) {
                                    findRunner(getPendingParams())?.action?.invoke(activity)
                                    setParams(mapOf())
                                }
                            }
                        }
                    }
                    // Every route ends here, so the splash activity leaves the task once the next
                    // screen has been started.
                    activity.finish()
                }
            }
        }
    }
}
