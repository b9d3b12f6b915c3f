package io.zalsarix.feature.coin.impl.presentation.exchange.models

import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import java.math.BigDecimal

/**
 * @property fromCryptoCurrency - Крипто валюта отправки
 * @property toCryptoCurrency - Крипто валюта получения
 * @property amount - Величина
 */
data class RepeatOrderData(
    val fromCryptoCurrency: CryptoCurrency,
    val toCryptoCurrency: CryptoCurrency,
    val amount: BigDecimal
)
