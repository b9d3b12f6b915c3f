/*
 * Holds the state of a transfer confirmation: the coin's display data, the recipient, and the
 * amount, fee and balance as BigDecimal, plus flags for the confirm button, an error, success and
 * locked dismissal.
 */
package io.zalsarix.feature.coin.impl.models

import androidx.annotation.StringRes
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import java.math.BigDecimal

/**
 * Trailing fields default to an idle state: button enabled, no throwable, not succeeded, dismissal
 * unlocked, no required 2FA type.
 */
internal data class ConfirmTransferModel(
    val coinFormat: CoinFormat,
    val coinIconUrl: String,
    val coinName: String,
    val recipient: String,
    @StringRes val transferTypeResId: Int,
    val amount: BigDecimal,
    val fee: BigDecimal,
    val balance: BigDecimal,
    val requiredTwoFaType: Int? = null,

    val isConfirmButtonEnabled: Boolean = true,
    val throwable: Throwable? = null,
    val isSuccess: Boolean = false,
    val isLockedDismiss: Boolean = false,
)
