/*
 * Renders the sign-in welcome screen: a toolbar showing the current language code, the logo and
 * brand artwork, a title and description pushed toward the bottom, and a rounded panel of sign-in
 * buttons. Data comes in only through the observed WelcomeModel state and goes out only through
 * onEvent, which gets one WelcomeEvent per button tap or error dismissal. The Google, Apple and
 * Telegram buttons depend on feature toggles, while the email and sign-up buttons are always
 * shown. A local flag opens the language selector from the language feature, and a loading model
 * starts a launch through the root feature.
 */
package io.zalsarix.feature.user.impl.presentation.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.feature.language.api.di.LanguageFeatureApi
import io.zalsarix.feature.root.api.di.RootFeatureApi
import io.zalsarix.feature.toggle.api.utils.isToggleEnabled
import io.zalsarix.feature.user.impl.models.WelcomeModel
import io.zalsarix.feature.user.impl.toggle.AppleAuthToggle
import io.zalsarix.feature.user.impl.toggle.GoogleAuthToggle
import io.zalsarix.feature.user.impl.toggle.TelegramAuthToggle
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.common.presentation.compose.ThrowableErrorDialog
import io.zalsarix.lib.design.system.presentation.compose.LabeledButton
import io.zalsarix.lib.design.system.presentation.compose.primaryButtonColors
import io.zalsarix.lib.design.system.presentation.compose.ghostButtonColors
import io.zalsarix.lib.design.system.presentation.compose.toolbar
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.LocalBackgroundBrush
import io.zalsarix.lib.design.system.presentation.theme.paletteColor25
import io.zalsarix.lib.design.system.presentation.theme.paletteColor3
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.environment.BuildConfigUtils

/**
 * The Apple button needs both its toggle and isAppleSignInVisible, which defaults to
 * BuildConfigUtils.isApplePlatformRequired; callers such as tests can pass it explicitly to force
 * the button on or off.
 */
@ExperimentalMaterial3Api
@Composable
internal fun WelcomeScreen(
    state: State<WelcomeModel>,
    onEvent: (WelcomeEvent) -> Unit,
    isAppleSignInVisible: Boolean = BuildConfigUtils.isApplePlatformRequired
) {
    // The composition's context is used twice: to read the primary locale for the toolbar label,
    // and to look up the language and root features through FeatureUtils.
    val context = LocalContext.current

    // Held with remember, so it survives recomposition but not a recreated composition. The
    // toolbar button sets it to true, and the language selector's close callback sets it back to
    // false.
    val showLanguage = remember { mutableStateOf(false) }

    // The first State instance passed in is remembered. The delegate still reads its current value
    // on each access, so model changes cause recomposition, but a different State object passed
    // later would not be picked up.
    val welcomeModel by remember { state }
    Column(
        Modifier
            .fillMaxSize()
            .background(brush = LocalBackgroundBrush.current)
        ,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        //Start Toolbar
        toolbar(
            modifier = Modifier.statusBarsPadding(),
            actions = {
                TextButton(onClick = { showLanguage.value = true }) {
                    // Shows the primary locale's language code in upper case, for example "en"
                    // becomes "EN".
                    Text(text = context.resources.configuration.locales[0].language.uppercase())
                }
            }
        )
        //End Toolbar

        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ){
            // The logo has a fixed 54x68 dp size and no content description. SpaceBetween puts it
            // at the start and the brand name at the end, with both aligned to the bottom.
            Image(
                painterResource(id = R.drawable.ill_clear_logo),
                null,
                modifier = Modifier.size(54.dp, 68.dp),
            )
            
            Image(
                painterResource(id = R.drawable.ill_brand_name),
                null,
            )
        }

        // Pushes the content and the buttons to the bottom
        Spacer(modifier = Modifier.weight(1f))

        //Start content
        Box (
            modifier = Modifier.padding(
                bottom = 32.dp
            ),
            contentAlignment = Alignment.CenterEnd
        ){
            // Only the start padding is set, so the title and description are centred in the width
            // left after a 32 dp inset on one side.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(start = 32.dp)
                    .fillMaxWidth(),
            ) {
                Text(
                    stringResource(id = R.string.welcome_title),
                    color = paletteColor25,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold
                )

                // The divider uses paletteColor3 at 20% alpha so that it stays faint against the
                // background brush.
                Divider(
                    modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                    color = paletteColor3.copy(alpha = 0.2f)
                )
                Text(
                    stringResource(id = R.string.welcome_description),
                    color = paletteColor25,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        //End content


        // Start Buttons
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = localCustomColorsPalette.current.palette25White,
                    shape = RoundedCornerShape(
                        topStart = 30.dp,
                        topEnd = 30.dp
                    )
                )
                .padding(start = 32.dp, top = 28.dp, end = 32.dp, bottom = 16.dp)
                .navigationBarsPadding(),
            Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Google Button
            if (isToggleEnabled(GoogleAuthToggle)) {
                // Each button has a stable test id so that UI tests can find it regardless of the
                // localized label.
                LabeledButton(
                    stringResource(R.string.welcome_google),
                    onClick = { onEvent(WelcomeEvent.OnGoogleSingInClick) },
                    modifier = Modifier
                        .withTestId("googleSignInButton")
                        .fillMaxWidth(),
                    colors = primaryButtonColors(),
                    painter = painterResource(R.drawable.ic_google_28),
                )
            }
            //Apple Button
            if (isToggleEnabled(AppleAuthToggle) && isAppleSignInVisible) {
                LabeledButton(
                    stringResource(R.string.welcome_apple),
                    onClick = { onEvent(WelcomeEvent.OnAppleSingInClick) },
                    modifier = Modifier
                        .withTestId("appleSignInButton")
                        .fillMaxWidth(),
                    colors = primaryButtonColors(),
                    painter = painterResource(R.drawable.ic_apple_28),
                )
            }

            // Always shown, with no toggle check, so there is at least one sign-in option even
            // when every toggle is off. It uses the phone icon.
            LabeledButton(
                stringResource(R.string.welcome_email),
                onClick = { onEvent(WelcomeEvent.OnEmailSingInClick) },
                modifier = Modifier
                    .withTestId("emailSignInButton")
                    .fillMaxWidth(),
                colors = primaryButtonColors(),
                painter = painterResource(R.drawable.ic_phone_white_28),
            )

            // Telegram depends only on its toggle and has no platform flag, unlike the Apple
            // button.
            if (isToggleEnabled(TelegramAuthToggle)) {
                LabeledButton(
                    stringResource(R.string.login_telegram),
                    onClick = { onEvent(WelcomeEvent.OnTelegramSingInClick) },
                    modifier = Modifier
                        .withTestId("telegramSignInButton")
                        .fillMaxWidth(),
                    colors = primaryButtonColors(),
                    painter = painterResource(R.drawable.ic_telegram_logo_28),

                )
            }

            // Ghost colours and no icon set sign-up apart from the primary sign-in buttons.
            LabeledButton(
                text = stringResource(R.string.welcome_create_account),
                onClick = { onEvent(WelcomeEvent.OnSingUpClick) },
                modifier = Modifier
                    .withTestId("signUpButton")
                    .fillMaxWidth(),
                colors = ghostButtonColors(), painter = null
            )
        }
        // End Buttons
    }


    // While the flag stays true, showLanguageSelector is called on every recomposition of this
    // block. The dismissal callback clears the flag, and that stops the calls.
    if (showLanguage.value) {
        FeatureUtils.getFeature(
            context,
            LanguageFeatureApi::class.java
        ).let { it.languageLauncher }.showLanguageSelector(
            false
        ){
            showLanguage.value = false
        }
    }

    // The dialog shows whenever the model holds an error. Closing it only sends OnDismissError, so
    // it stays visible until the model's error is cleared.
    welcomeModel.error?.let { error ->
        ThrowableErrorDialog(
            throwable = error,
            onClose = { onEvent(WelcomeEvent.OnDismissError) }
        )
    }

    // LaunchedEffect(Unit) sits inside the condition, so the launch runs once when isLoading turns
    // true. It is cancelled if the block leaves composition before it finishes. If isLoading goes
    // false and then true again, the effect re-enters composition and launches again.
    if (welcomeModel.isLoading) {
        LaunchedEffect(Unit) {
            FeatureUtils
                .getFeature(context, RootFeatureApi::class.java)
                .launcher
                .launch(context, true)
        }
    }




}
