/*
 * An AssetRoute variant that carries an address, a coin id and a DetailsType, while memo and
 * amount may be null when no value is supplied.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import io.zalsarix.lib.entity.models.DetailsType
import java.math.BigDecimal

internal class SendViaAddress(
    val address: String,
    val coinId: String,
    val memo: String?,
    val amount: BigDecimal?,
    val detailsType: DetailsType,
) : AssetRoute
