/*
 * Routes one callback value into the view model's state, chosen by the branch fixed at
 * construction: 0 marks loading on subscription, 1 stores the loaded model and stops loading, and
 * any other value stores the error and stops loading.
 */
package io.zalsarix.feature.more.impl.presentation.affiliate

import io.zalsarix.feature.more.impl.models.AffiliateModel
import io.reactivex.disposables.Disposable

class AffiliateStateUpdater(
    private val viewModel: AffiliateProgramViewModel,
    private val branch: Int
) : (Any?) -> Unit {

    private fun updateOnRegister(disposable: Disposable) {
        val state = viewModel.state
        state.value = state.value.copy(isLoading = true)
    }

    private fun updateOnData(model: AffiliateModel) {
        val state = viewModel.state
        state.value = state.value.copy(
            isLoading = false,
            model = model
        )
    }

    private fun updateOnError(throwable: Throwable) {
        val state = viewModel.state
        state.value = state.value.copy(
            isLoading = false,
            throwable = throwable
        )
    }

    /**
     * The argument is cast to the type its branch expects, so a value of another type throws
     * ClassCastException.
     */
    override fun invoke(obj: Any?) {
        when (branch) {
            0 -> updateOnRegister((obj as Disposable))
            1 -> updateOnData((obj as AffiliateModel))
            else -> updateOnError((obj as Throwable))
        }
    }
}
