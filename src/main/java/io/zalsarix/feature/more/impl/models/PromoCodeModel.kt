/*
 * Parcelable, module-internal state for promo code entry, covering error, loading, code text,
 * input-dialog visibility, KYC status and coupon.
 */
package io.zalsarix.feature.more.impl.models

import android.os.Parcelable
import io.zalsarix.feature.kyc.api.domain.models.KycStatus
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so the no-argument constructor gives null error, status and coupon,
 * and both flags false.
 */
@Parcelize
internal data class PromoCodeModel(
    val throwable: Throwable? = null,
    val isLoading: Boolean = false,
    val promoCode: String = "",
    val showInputDialog: Boolean = false,
    val kycStatus: KycStatus? = null,
    val coupon: String? = null,
) : Parcelable
