/*
 * Adapts AssetViewModel.openFullHistory into a () -> Unit callback bound to one view model.
 */
package io.zalsarix.feature.coin.impl.presentation.asset

internal class AssetOpenFullHistory(
    @JvmField val receiver: AssetViewModel,
) : Function0<Unit> {
    override operator fun invoke() {
        receiver.openFullHistory()
    }
}
