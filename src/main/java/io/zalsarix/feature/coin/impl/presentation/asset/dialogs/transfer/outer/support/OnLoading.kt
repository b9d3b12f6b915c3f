/*
 * Marks the outer transfer dialog as loading; it carries no data.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support

internal data object OnLoading : OuterTransferViewState
