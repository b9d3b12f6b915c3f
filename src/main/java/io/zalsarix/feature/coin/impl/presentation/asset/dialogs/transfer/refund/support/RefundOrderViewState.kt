/*
 * Closed set of states for the refund order view, such as OnLoading.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support

sealed interface RefundOrderViewState
