/*
 * Builds no-argument actions that write into one Compose MutableState, with the index i choosing
 * what is written. Most branches set a Boolean flag to true or false, clear a nullable error or
 * string, or copy a model with its throwable cleared. One branch inverts a flag, one loads feature
 * toggles, and one reads back stored layout coordinates. Because each call writes state, any
 * composition reading that state is recomposed.
 */
package app.compose.screens

/* Out of the build (see README): Compose-internal class of kind 1 (R8-merged library code).
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
*/
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import io.zalsarix.feature.coin.impl.models.ConfirmTransferModel
import io.zalsarix.feature.debug.impl.models.FeatureTogglesState
import io.zalsarix.feature.toggle.api.utils.toggleList
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailModel

/**
 * Generic types are erased, so the casts in each branch are unchecked. A state of the wrong type
 * is written without error and only fails later, where its value is read as the expected type.
 */
class StateSetterAction(val state: MutableState<*>, private val i: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (i) {
            // copy keeps every other field of the current model and only clears throwable. Branch
            // 7 does the same for a ConfirmTransferModel.
            0 -> {state as MutableState<TwoFaEmailModel> ; state.value = state.value.copy(throwable = null) }
            /* Out of the build (see README): kind 1 builds a Compose-internal class (R8-merged library code).
            1 -> {state as MutableState<LazyStaggeredGridScope.() -> Unit> ; return LazyStaggeredGridIntervalContent(state.value) }
            */
            // Throws IllegalStateException if invoked before the coordinates are stored.
            2 -> {state as MutableState<LayoutCoordinates?> ; return checkNotNull(state.value) }
            3 -> {state as MutableState<Throwable?>; state.value = null}
            4 -> {state as MutableState<Boolean>; state.value = false}
            5 -> {state as MutableState<String?>; state.value = null}
            6 -> {state as MutableState<Boolean>; state.value = false}
            7 -> {state as MutableState<ConfirmTransferModel>; state.value = state.value.copy(throwable = null)}
            8 -> {state as MutableState<Throwable?>; state.value = null}
            // Example: a null or empty toggleList stores Empty, and a list of three toggles stores
            // Success with those three. The Success object is built in both cases but is only
            // stored for a non-empty list.
            9 -> {state as MutableState<FeatureTogglesState>; val list = toggleList; FeatureTogglesState.Success(list).apply { state.value = if (list.isNullOrEmpty()) FeatureTogglesState.Empty else this } }
            10 -> {state as MutableState<Boolean> ; state.value = true}
            11 -> {state as MutableState<Boolean> ; state.value = false}
            // Inverts the flag: false becomes true and true becomes false.
            12 -> {state as MutableState<Boolean> ; state.value = state.value == false}
            13 -> {state as MutableState<Boolean> ; state.value = false}
            14 -> {state as MutableState<Boolean> ; state.value = false}
            15 -> {state as MutableState<Boolean> ; state.value = true}
            16 -> {state as MutableState<Boolean> ; state.value = false}
            17 -> {state as MutableState<Boolean> ; state.value = false}
            18 -> {state as MutableState<Boolean> ; state.value = true}
            19 -> {state as MutableState<Boolean> ; state.value = true}
            20 -> {state as MutableState<Boolean> ; state.value = true}
            21 -> {state as MutableState<Boolean> ; state.value = false}
            22 -> {state as MutableState<Boolean> ; state.value = false}
            23 -> {state as MutableState<Throwable?> ; state.value = null}
            24 -> {state as MutableState<Boolean> ; state.value = false}
            25 -> {state as MutableState<Boolean> ; state.value = false}
            26 -> {state as MutableState<Boolean> ; state.value = true}
            27 -> {state as MutableState<Boolean> ; state.value = true}
            // Any index above 28 or below 0 falls to the else branch and sets the flag to true.
            28 -> {state as MutableState<Boolean> ; state.value = false}
            else -> {state as MutableState<Boolean> ; state.value = true}
        }
        // Every branch returns Unit here except branch 2, which returns the stored coordinates.
        return Unit
    }
}
