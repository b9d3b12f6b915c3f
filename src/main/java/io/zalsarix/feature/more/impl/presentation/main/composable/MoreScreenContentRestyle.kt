/*
 * Builds the More screen: a rounded tile for menu entries and the screen composable that draws a
 * gradient strip behind a transparent Scaffold. moreScreenContent keeps the dialog visibility
 * flags, a coroutine scope and a snackbar host state in remembered state. It hands them, with the
 * screen and bottom-navigation models, to the toolbar and body composables, so both work on the
 * same dialog and snackbar state. Bottom-navigation errors go back to the caller as
 * MoreEvent.OnErrorChange through onEvent.
 */
package io.zalsarix.feature.more.impl.presentation.main.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.zalsarix.feature.more.impl.presentation.main.support.MoreEvent
import io.zalsarix.feature.more.impl.presentation.main.support.MoreModel
import io.zalsarix.lib.bottom.navigation.models.BottomNavigationModel
import io.zalsarix.lib.bottom.navigation.presentation.composable.handleBottomNavigationError
import androidx.compose.runtime.currentComposer
import io.zalsarix.lib.bottom.navigation.presentation.composable.rememberSelectedIndex
import io.zalsarix.lib.design.system.presentation.compose.custom.CircleIconBox
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette
import io.zalsarix.lib.design.system.presentation.theme.paletteColor15
import io.zalsarix.lib.design.system.presentation.theme.paletteColor16
import io.zalsarix.lib.design.system.presentation.theme.paletteColor18
import io.zalsarix.lib.design.system.presentation.theme.paletteColor6
import kotlinx.coroutines.launch

@JvmField val roundedShape = RoundedCornerShape(24.dp)
/**
 * Only the two top corners are rounded, 30dp each; the bottom corners keep a zero radius.
 */
val topRoundedShape = RoundedCornerShape(
    topStart = 30.dp,
    topEnd = 30.dp
)

/**
 * Tile with a circular icon above a label; the caller's modifier sets its size and placement, and
 * the tile only adds shape, colour, click handling and inner padding.
 */
@Composable
fun moreItem(
    icon: Int,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Modifier order matters: the clip comes before clickable so the ripple stays inside the
    // rounded shape, and the padding comes after clickable so the padded area is also tappable.
    Column(
        modifier = modifier
            .clip(roundedShape)
            .background(paletteColor6, roundedShape)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is passed as an Int resource id and drawn on a paletteColor16 circle.
        CircleIconBox(
            icon,
            background = paletteColor16
        )

        // Medium-weight 16sp label in paletteColor18, centred under the icon by the column's
        // alignment.
        Text(
            text = text,
            color = paletteColor18,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Screen body for the More section: state flows in as State objects, and user actions leave
 * through onEvent for model changes and navigateTo for navigation.
 */
@Composable
internal fun moreScreenContent(
    state: State<MoreModel>,
    stateBottom: State<BottomNavigationModel>,
    onEvent: (MoreEvent) -> Unit,
    navigateTo: (Any) -> Unit
) {
    // remember keeps the first State instance passed in, and later values are read through it; a
    // different State object passed on recomposition would not replace it.
    val currentState = remember { state }
    val currentStateBottom = remember { stateBottom }
    // Dialog flags start hidden and are held with remember, so they survive recomposition but
    // reset when the activity is recreated.
    val showLogoutDialog = remember { mutableStateOf(false) }
    val showSessionsDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Scope tied to this composition and cancelled when the screen leaves it; the body receives it
    // to launch coroutines.
    val scope = rememberCoroutineScope()
    // A single host is shared by the Scaffold slot and the body, so snackbars shown from the body
    // appear in the Scaffold.
    val snackbarHostState = remember { SnackbarHostState() }

    // Selected tab index derived from the bottom-navigation state and passed to the toolbar.
    val selectedBottomIndex = rememberSelectedIndex(stateBottom)
    // Bottom-navigation errors are wrapped in MoreEvent.OnErrorChange so the More model handles
    // them with its own events.
    handleBottomNavigationError(stateBottom) { event ->
        onEvent(MoreEvent.OnErrorChange(event))
    }

    // Fondo con gradiente
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Elemento de fondo con gradiente
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.35f)
                .background(
                    Brush.linearGradient(
                        colorStops = *arrayOf(
                            (0.0f to localCustomColorsPalette.current.gradientColor),
                            (0.4f to localCustomColorsPalette.current.gradientColor),
                            (1.0f to paletteColor15)
                        ),
                        start = Offset.Zero,
                        end = Offset.Infinite
                    )
                )
                .align(Alignment.TopCenter)
        )

        // Pantalla principal con Scaffold
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                MoreToolbarContent(
                    context,
                    navigateTo,
                    selectedBottomIndex,
                    currentState
                )(currentComposer, 0)
            },
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState)
            },
            containerColor = Color.Transparent
        ) { paddingValues ->
            // Contenido principal
            MoreScreenContentComposable(
                context = context,
                snackbarHostState = snackbarHostState,
                showLogoutDialog = showLogoutDialog,
                showSessionsDialog = showSessionsDialog,
                moreModel = currentState,
                bottomNavigationModel = currentStateBottom,
                onEvent = onEvent,
                onNavigate = navigateTo,
                scope = scope
            )(paddingValues)
        }
    }
}
