/*
 * Phone validation outcomes: a known client, an unknown one with a referral URL, or a required KYC
 * status.
 */
package io.zalsarix.feature.coin.impl.models

import io.zalsarix.feature.kyc.api.domain.models.KycStatus

sealed interface PhoneValidation {
    data class InternalClient(val phone: String) : PhoneValidation
    data class UnknownClient(val phone: String, val referralUrl: String) : PhoneValidation
    data class KycRequired(val status: KycStatus): PhoneValidation
}
