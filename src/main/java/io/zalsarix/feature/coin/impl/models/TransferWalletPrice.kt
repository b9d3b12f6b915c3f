/*
 * Holds one crypto asset's code, name, balance and price for wallet selection.
 */
package io.zalsarix.feature.coin.impl.models

import io.zalsarix.lib.entity.models.DetailsType
import java.math.BigDecimal

data class TransferWalletPrice(
    val cryptoCode: String,
    val cryptoName: String,
    val balance: BigDecimal,
    val price: BigDecimal,
    val detailsType: DetailsType,
    val coinColor: Int?,
)
