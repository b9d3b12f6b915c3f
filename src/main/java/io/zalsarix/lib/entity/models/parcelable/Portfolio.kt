package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * The client's portfolio, read by PortfolioDeserializer.
 */
@Parcelize
data class Portfolio(
    val currencyAvailableBalance: BigDecimal,
    val balanceChange: BigDecimal,
    val conversionCurrency: String,
    val assets: List<Asset>,
) : Parcelable
