/*
 * Sealed root of the outer transfer dialog's view states, such as OnLoading.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support

internal sealed interface OuterTransferViewState
