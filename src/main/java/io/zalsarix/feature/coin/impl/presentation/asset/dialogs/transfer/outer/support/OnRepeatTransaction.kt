/*
 * Holds the currency, own address, recipient and amount of a transfer to repeat. It does not
 * implement OuterTransferViewState.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.dialogs.transfer.outer.support

import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import java.math.BigDecimal

internal data class OnRepeatTransaction(
    val cryptoCurrency: CryptoCurrency,
    val ownAddress: String,
    val recipient: String,
    val amount: BigDecimal
)
