package io.zalsarix.lib.entity.models.parcelable.affected

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Market data of a coin, read by CryptoDeserializer. [displayCode] is the code shown to the user.
 */
@Parcelize
data class Crypto(
    val guid: String,
    val conversionCurrency: String,
    val marketCap: BigDecimal,
    val percentChange: BigDecimal,
    val price: BigDecimal,
    val marketPrice: BigDecimal,
    val priceBtc: BigDecimal,
    val ask: BigDecimal,
    val bid: BigDecimal,
    val askBtc: BigDecimal,
    val bidBtc: BigDecimal,
    val availableSupply: Int,
    val volume: Int,
    val code: String,
    val displayCode: String,
    val name: String,
) : Parcelable
