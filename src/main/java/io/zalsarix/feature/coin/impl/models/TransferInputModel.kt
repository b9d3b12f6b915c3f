/*
 * One immutable snapshot of transfer input state: only the loading flag and transfer type must be
 * given, and every other field defaults to null when not set.
 */
package io.zalsarix.feature.coin.impl.models

import io.zalsarix.feature.coin.impl.presentation.input.support.TransferRouter
import io.zalsarix.feature.kyc.api.domain.models.KycStatus

internal data class TransferInputModel(
    val isLoading: Boolean,
    val transferType: TransferType,
    val throwable: Throwable? = null,
    val kycStatus: KycStatus? = null,
    val data: TransferInputData? = null,
    val transferConfirmation: Boolean? = null,
    val walletSelectorModel: WalletSelectorModel? = null,
    val route: TransferRouter.Route? = null
)
