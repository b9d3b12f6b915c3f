/*
 * Composable helpers over a shared State<BottomNavigationModel>: one forwards its throwable to an
 * error callback, and two expose the items map and the selected index as derived states that
 * change only when that field does.
 */
package io.zalsarix.lib.bottom.navigation.presentation.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import io.zalsarix.lib.bottom.navigation.models.BottomNavigationModel
import io.zalsarix.lib.design.system.models.BottomItem
import kotlinx.collections.immutable.ImmutableMap

@Composable
internal fun handleBottomNavigationError(
    state: State<BottomNavigationModel>,
    onError: (Throwable) -> Unit
) {
    val currentState = remember { state }
    // Restarts only when the throwable changes, so each distinct error reaches onError once, and a
    // null throwable calls nothing.
    LaunchedEffect(currentState.value.throwable) {
        currentState.value.throwable?.let(onError)
    }
}

@Composable
internal fun State<BottomNavigationModel>.rememberBottomItems(
): State<ImmutableMap<BottomItem, Int>> = remember(this) { val state = this
    derivedStateOf { state.value.items }
}

@Composable
internal fun rememberSelectedIndex(
    state: State<BottomNavigationModel>
): State<Int> = remember(state) {
    derivedStateOf { state.value.selectedIndex }
}
