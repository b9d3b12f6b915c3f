package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * A crypto wallet of the user, read by WalletDeserializer. [fiatCode] is the fiat the
 * currency balances are counted in.
 */
@Parcelize
data class Wallet(
    val guid: String,
    val address: String,
    val balance: BigDecimal,
    val createdAt: Long,
    val fiatCode: String,
    val currencyAvailableBalance: BigDecimal,
    val currencyBalance: BigDecimal,
    val lockedBalance: BigDecimal,
    val cryptoCurrency: CryptoCurrency,
    val scheme: String,
) : Parcelable
