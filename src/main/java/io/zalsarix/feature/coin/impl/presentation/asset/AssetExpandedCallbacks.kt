/*
 * A function object with two behaviours chosen by kind. Kind 0 saves a copy of the given
 * AssetModel with the new expansion flag and returns its rebuilt screen pieces. Any other kind
 * only raises the loading flag, and only when expanded is true.
 */
package io.zalsarix.feature.coin.impl.presentation.asset

import io.zalsarix.feature.coin.impl.models.AssetModel

internal class AssetExpandedCallbacks(
    private val kind: Int,
    private val expanded: Boolean,
    private val viewModel: AssetViewModel
) : Function1<Any?, Any> {

    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 ->
                {
                    val content = p0 as AssetModel
                    val updatedContent = content.copy(isExpandedHistory = expanded)
                    viewModel.savedStateFacade.savedState["KEY_CONTENT"] = updatedContent
                    val screenState = viewModel.buildScreenState(updatedContent)
                    // Keeps the renderer models and the action list, and drops the middle element
                    // of the triple.
                    return Pair(screenState.first, screenState.third)
                }

            else ->
                {
                    if (expanded) viewModel.loadingState.postValue(true)
                    return Unit
                }
        }
    }
}
