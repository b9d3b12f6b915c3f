/*
 * Adapts AssetViewModel.openWalletAddress into a () -> Unit callback bound to one view model.
 */
package io.zalsarix.feature.coin.impl.presentation.asset

internal class AssetOpenWalletAddress(
    @JvmField val receiver: AssetViewModel,
) : Function0<Unit> {
    override operator fun invoke() {
        receiver.openWalletAddress()
    }
}
