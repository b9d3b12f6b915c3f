/*
 * Phone-check state in which every field defaults to false or null, so an empty instance means
 * nothing has been checked yet.
 */
package io.zalsarix.feature.coin.impl.models

import io.zalsarix.feature.kyc.api.domain.models.KycStatus

data class PhoneModel(
    val isValidationInProgress: Boolean = false,
    val isValidPhone: Boolean = false,
    val throwable: Throwable? = null,
    val kycStatus: KycStatus? = null,
    val transferArguments: TransferArguments? = null,
    val recipientResult: RecipientResult? = null,
    val unknownClient: PhoneValidation.UnknownClient? = null,
)
