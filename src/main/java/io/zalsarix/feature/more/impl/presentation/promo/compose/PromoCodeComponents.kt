/*
 * Compose layer of the promo-code screen: PromoCodeComposable collects the view model's StateFlow,
 * derives a loading flag and hands both to PromoCodeScreen, while PromoCodeTopBar draws the title
 * bar and progress line from that flag. Back is the one event handled locally.
 */
package io.zalsarix.feature.more.impl.presentation.promo.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.casheron.R
import io.zalsarix.feature.more.impl.models.PromoCodeModel
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeEvent
import io.zalsarix.lib.design.system.presentation.compose.titledTopAppBar
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import kotlinx.coroutines.flow.StateFlow

/**
 * The promo screen of [io.zalsarix.feature.more.impl.presentation.promo.PromoCodeActivity]: the
 * view model's state, its events, and back closing the activity, in the app theme.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PromoCodeComposable(
    state: StateFlow<PromoCodeModel>,
    onEvent: (PromoCodeEvent) -> Unit,
    onFinish: () -> Unit,
) {
    val model = state.collectAsState()
    // derivedStateOf makes readers of isLoading recompose only when the Boolean flips, not on
    // every other model change; remember keeps the one derived state across recompositions.
    val isLoading = remember { derivedStateOf { model.value.isLoading } }
    ZalsarixTheme {
        // OnBackPressed is turned into onFinish here and never reaches onEvent; every other event
        // goes to the view model.
        PromoCodeScreen(model, isLoading) { event ->
            if (event == PromoCodeEvent.OnBackPressed) onFinish() else onEvent(event)
        }
    }
}

/**
 * The title bar with a back arrow; a thin progress line shows while a code is being activated.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PromoCodeTopBar(isLoading: State<Boolean>, onEvent: (PromoCodeEvent) -> Unit) {
    Column {
        titledTopAppBar(
            title = stringResource(R.string.promo_dialog_title),
            onBackClick = { onEvent(PromoCodeEvent.OnBackPressed) },
        )
        if (isLoading.value) {
            // No progress value is given, so the line runs as an indeterminate animation.
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}
