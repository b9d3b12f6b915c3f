package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * A wallet's asset with its last orders, read by AssetDeserializer.
 */
@Parcelize
data class Asset(
    val guid: String,
    val balance: BigDecimal,
    val conversionCurrency: String,
    val currencyBalance: BigDecimal,
    val currencyAvailableBalance: BigDecimal,
    val percentChange: BigDecimal,
    val balanceChange: BigDecimal,
    val modifiedAt: Long,
    val address: String,
    val lockedBalance: BigDecimal,
    val lastOrdersList: List<HistoryOrder>,
    val cryptoCurrency: CryptoCurrency,
    val scheme: String,
) : Parcelable
