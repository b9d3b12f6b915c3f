package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support

import io.zalsarix.lib.common.view.UniText

/**
 * The outer transfer sheet's content: the order's own fields, plus the blockchain transaction's
 * (id, confirmations, risk reasons) once it is loaded.
 */
internal data class OnShowResult(
    val historyIcon: Int,
    val statusText: UniText,
    val messageTxHashStatusColor: Int,
    val amountDate: String,
    val amountTime: String,
    val amountValue: String,
    val amountFeeValue: String,
    val networkCommissionVisibility: Boolean,
    val fromToLabelText: UniText,
    val fromToAddress: String,
    val fromToAddressVisibility: Boolean,
    val transactionId: String?,
    val confirmations: String?,
    val clientId: String,
    val repeatVisible: Boolean,
    val riskReasonsText: String?,
) : OuterTransferViewState
