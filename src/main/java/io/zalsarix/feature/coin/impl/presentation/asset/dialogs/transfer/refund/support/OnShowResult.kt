package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.refund.support

import io.zalsarix.lib.common.view.UniText

/**
 * The refund sheet's content: the order's own fields, plus the blockchain transaction's id and
 * confirmations once it is loaded.
 */
data class OnShowResult(
    val directionDrawableId: Int,
    val statusTitle: UniText,
    val statusColor: Int,
    val date: String,
    val time: String,
    val amount: String,
    val fee: String,
    val canCopyFromTo: Boolean,
    val fromTitle: UniText,
    val from: String,
    val canCopyAddress: Boolean,
    val transactionId: String?,
    val confirmations: String?,
    val orderNumber: String,
) : RefundOrderViewState
