/*
 * Marks the refund order screen as loading, with no attached data.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support

data object OnLoading : RefundOrderViewState
