/*
 * Parcelable state of the recipient-address step for one coin: the entered wallet address and its
 * details type, flags for input and the continue button (input on, continue off by default), an
 * optional error, KYC status and a pending navigation route.
 */
package io.zalsarix.feature.coin.impl.models

import android.os.Parcelable
import io.zalsarix.feature.coin.impl.presentation.address.AddressRouter
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import io.zalsarix.lib.dialog.wallet.address.models.WalletAddress
import io.zalsarix.lib.entity.models.DetailsType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressModel(

    val coinCode: String,

    val recipientWalletAddress: WalletAddress,

    val addressDetailsType: DetailsType,

    val isContinueButtonEnabled: Boolean = false,

    val throwable: Throwable? = null,

    val isInputEnabled: Boolean = true,

    val kycStatus: KycStatus? = null,

    val route: AddressRouter.Route? = null,

    val isNeedShowClearAddressButton: Boolean = false,

    val isShowKycSansaInfo: Boolean = false,

    ) : Parcelable
