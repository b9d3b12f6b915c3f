/*
 * Holds Compose state for an interactive price chart. Pinch gestures change a zoom scale and
 * scroll gestures move a selected index. The selected entity is derived from entities and that
 * index, while the price bounds come from visibleEntities, which callers set on their own. Saver
 * keeps only the index and the scale.
 */
package io.zalsarix.lib.common.chart.presentation

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.geometry.Offset
import io.zalsarix.lib.common.chart.models.ChartEntity

class ChartState {

    companion object {

        /**
         * Saved as a positional list, so the order here must match the indices read in restore.
         */
        val Saver = listSaver<ChartState, Any>(
            save = {
                listOf(
                    it.selectedIndex.value, it.scale.value
                )
            },

            restore = {
                ChartState().apply {
                    selectedIndex.value = it[0] as Int
                    scale.value = it[1] as Float
                }
            }
        )
    }

    /**
     * A plain var, not state, so selectedEntity recomputes only when selectedIndex changes.
     */
    var entities: List<ChartEntity> = emptyList()

    val selectedIndex: MutableState<Int> = mutableStateOf(0)

    val scale: MutableState<Float> = mutableStateOf(0.0f)

    val offset: State<Offset> = derivedStateOf {
        // x is fixed at 18, and y tracks scale.
        Offset(18.0f, scale.value)
    }

    val selectedEntity: State<ChartEntity?> = derivedStateOf {
        entities.getOrNull(selectedIndex.value)
    }

    // Pinch gestures change the zoom level of the chart
    val transformableState: TransformableState = TransformableState { zoomChange, _, _ ->
        scale.value = scale.value * zoomChange
    }

    // Scroll gestures move the selection along the chart
    val scrollableState: ScrollableState = ScrollableState { delta ->
        selectedIndex.value = (selectedIndex.value + delta.toInt()).coerceAtLeast(0)
        // The index is clamped only at 0, and the fraction is dropped (delta 2.7 moves it by 2).
        // The whole delta is reported as consumed.
        delta
    }

    val visibleEntities: MutableState<List<ChartEntity>> = mutableStateOf(emptyList())

    val minPrice: State<Float> = derivedStateOf {
        // An empty list yields 0.
        visibleEntities.value.minOfOrNull { it.price } ?: 0.0f
    }

    val maxPrice: State<Float> = derivedStateOf {
        visibleEntities.value.maxOfOrNull { it.price } ?: 0.0f
    }

    fun currentScale(): Float = scale.value

    fun currentSelectedIndex(): Int = selectedIndex.value

}
