/*
 * Sealed, so a when over it covers exactly Loading and Success without an else branch.
 */
package io.zalsarix.feature.coin.impl.models

import kotlinx.collections.immutable.ImmutableList

sealed interface WalletSelectorModel {
    data class Loading(val stubCount: Int) : WalletSelectorModel
    data class Success(val walletList: ImmutableList<TransferWalletPrice>) : WalletSelectorModel
}
