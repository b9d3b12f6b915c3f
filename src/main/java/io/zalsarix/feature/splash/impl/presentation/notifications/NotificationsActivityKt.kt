/*
 * Draws the notifications explanation screen: an illustration, a title, a message card and a
 * bottom bar with two buttons. Skip reports false straight away. Enable asks for
 * POST_NOTIFICATIONS on Android 13 (API 33) and later; on older versions it opens the app's
 * notification settings instead. Each launcher's outcome goes to a PromoResultHandler built with
 * onPermissionResult, and that handler is remembered against the context and the callback.
 */
package io.zalsarix.feature.splash.impl.presentation.notifications

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.casheron.R
import io.zalsarix.feature.more.impl.presentation.promo.compose.PromoResultHandler
import io.zalsarix.lib.design.system.presentation.withTestId
import io.zalsarix.lib.design.system.presentation.compose.createButtonColorScheme
import io.zalsarix.lib.design.system.presentation.compose.IconLabeledButton
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor5
import io.zalsarix.lib.design.system.presentation.theme.paletteColor11
import io.zalsarix.lib.design.system.presentation.theme.paletteColor15
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18

/**
 * onPermissionResult receives true or false; the calling activity uses it to set its result and
 * close.
 */
@Composable
fun NotificationsScreen(
    onPermissionResult: (Boolean) -> Unit
) {
    // Needed both by the result handlers and for the package name in the settings intent.
    val context = LocalContext.current

    // Launcher for the notification permission request
    val postNotificationsPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = remember(context, onPermissionResult) {
            // Remembered with context and onPermissionResult as keys, so the handler is built
            // again only when one of them changes, not on every recomposition. It is cast to the
            // RequestPermission result type, which is Boolean.
            PromoResultHandler(context, onPermissionResult) as (Boolean) -> Unit
        }
    )

    // Launcher for fallback settings screen
    val settingsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = remember(onPermissionResult, context) {
            // The settings screen returns an ActivityResult rather than a Boolean, so this handler
            // is built with the extra argument 2 and cast to the StartActivityForResult result
            // type.
            PromoResultHandler(2, context, onPermissionResult) as (ActivityResult) -> Unit
        }
    )

    // Read once here, so the colours below follow whatever palette the enclosing theme provides.
    val customColorsPalette = localCustomColorsPalette.current
    val boldWeight = FontWeight.Bold

    // Offset.Infinite as the start means the gradient begins at the bottom-right corner with
    // paletteColor15 and runs towards the top-left; from 57.916% of the way along it is gray1.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    colorStops = *arrayOf(
                        0.0f to paletteColor15,
                        0.57916f to customColorsPalette.gray1
                    ),
                    start = Offset.Infinite,
                    end = Offset.Zero
                )
            )
    ) {
        // Only the status bar inset is applied here; the bottom inset is added on the button row
        // so that its white background reaches the screen edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives the illustration all the height left over after the title, the
            // message card and the button row, and centres the image in that space.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(
                        id = R.drawable.ill_notification_explanation
                    ),
                    contentDescription = null
                )
            }
            // The title fills the width with 16dp side margins, so long text wraps instead of
            // pushing the layout wider.
            Text(
                text = stringResource(
                    id = R.string.notification_explanation_title
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = paletteColor5,
                fontSize = 20.sp,
                fontWeight = boldWeight
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            // The outer padding sets the card's margins before the background is drawn; the inner
            // 20dp padding is applied after it and insets the text inside the rounded white card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(
                        color = customColorsPalette.white,
                        shape = RoundedCornerShape(24.dp)
                    )
                    .padding(20.dp)
            ) {
                Text(
                    text = stringResource(
                        R.string.notification_explanation_message
                    ),
                    color = paletteColor18,
                    fontSize = 14.sp,
                    fontWeight = boldWeight
                )
            }
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            // The background comes before the padding and navigationBarsPadding, so the white
            // strip extends under the navigation bar while the buttons stay above it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = customColorsPalette.white,
                        shape = RectangleShape
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .navigationBarsPadding(),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // A plain Int that is turned into dp for the Skip button's border shape.
                val buttonCornerRadius = 16
                // Both buttons have weight(1f), so they split the row evenly around the 16dp gap
                // between them.
                IconLabeledButton(
                    text = stringResource(
                        R.string.notification_explanation_skip
                    ),
                    onClick = {
                        onPermissionResult(false)
                    },
                    modifier = Modifier
                        .withTestId("skipNotificationsButton")
                        .weight(1f)
                        .border(
                            width = 1.dp,
                            color = paletteColor11,
                            shape = RoundedCornerShape(buttonCornerRadius.dp)
                        ),
                    colors = createButtonColorScheme(
                        containerColor = Color.White,
                        textColor = paletteColor18,
                        disabledContainerColor = customColorsPalette.buttonDisabledBackground,
                        disabledTextColor = customColorsPalette.buttonDisabledContent
                    )
                )
                // The SDK check picks the path: POST_NOTIFICATIONS can only be requested at
                // runtime from API 33 onwards. On older devices the user has to change the setting
                // in system settings.
                IconLabeledButton(
                    text = stringResource(
                        id = R.string.notification_explanation_request_permission_text
                    ),
                    onClick = {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // The result arrives through postNotificationsPermissionLauncher's
                            // handler, not here.
                            postNotificationsPermissionLauncher.launch(
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        } else {
                            // EXTRA_APP_PACKAGE opens the notification settings for this app
                            // rather than a general list; the result is delivered to
                            // settingsLauncher's handler.
                            settingsLauncher.launch(
                                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                            )
                        }
                    },
                    modifier = Modifier
                        .withTestId("enableNotificationsButton")
                        .weight(1f)
                )
            }
        }
    }
}
