/*
 * Lays out the promo screen as a Scaffold: the top bar shows the loading flag and sends its events
 * to onEvent, and the body draws the promo content from the screen state. One activity-result
 * launcher is registered per composition, and its results go to a handler built from the context
 * and onEvent.
 */
package io.zalsarix.feature.more.impl.presentation.promo.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import io.zalsarix.feature.more.impl.models.PromoCodeModel
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeEvent
import io.zalsarix.lib.design.system.presentation.theme.localCustomColorsPalette

/**
 * Root composable for the promo activation screen.
 *
 * Owns the [ActivityResultContracts.StartActivityForResult] launcher used by the screen
 * content and routes its outcome back to [onEvent].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PromoCodeScreen(
  state: State<PromoCodeModel>,
  isLoading: State<Boolean>,
  onEvent: (PromoCodeEvent) -> Unit,
) {
  val context = LocalContext.current
  // Holds the State object from the first composition, so a different State passed in later is
  // ignored. Its value still updates because State is observable.
  val executingState = remember { state }
  // The handler is remembered with context and onEvent as keys, so it is rebuilt only when one of
  // them changes.
  val launcher = rememberLauncherForActivityResult(
    contract = ActivityResultContracts.StartActivityForResult(),
    onResult = remember(context, onEvent) { PromoResultHandler(0, context, onEvent) },
  )
  // The content gets the Scaffold's paddingValues so it stays clear of the top bar.
  Scaffold(
    modifier = Modifier.background(
      color = localCustomColorsPalette.current.zalsarixWhite,
      shape = RectangleShape),
    topBar = {
      PromoCodeTopBar(
        isLoading = isLoading,
        onEvent = onEvent,
      )
    },
    content = { paddingValues ->
      PromoDialogContent2(
        paddingValues = paddingValues,
        state = executingState,
        onPromoEvent = onEvent,
        launcherQrCodeGalery = launcher,
        context = context,
      )
    },
  )
}
