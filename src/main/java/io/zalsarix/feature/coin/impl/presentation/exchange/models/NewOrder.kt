package io.zalsarix.feature.coin.impl.presentation.exchange.models

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Данные нового ордера
 *
 * @property fromExchangeAsset - Отдаваемый актив
 * @property toExchangeAsset - Получаемый актив
 * @property orderAmount - Величина ордера
 * @property isBuyOrder - покупка или продажа
 */
@Parcelize
data class NewOrder(
    val fromExchangeAsset: ExchangeAsset,
    val toExchangeAsset: ExchangeAsset,
    val orderAmount: BigDecimal,
    val isBuyOrder: Boolean,
    val rateId: Int
) : Parcelable
