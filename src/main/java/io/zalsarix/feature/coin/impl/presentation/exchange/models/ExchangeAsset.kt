package io.zalsarix.feature.coin.impl.presentation.exchange.models

import android.os.Parcelable
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Класс предназначен для представления обмениваемого актива в UI
 *
 * @property cryptoCurrency - Вид валюты в системе
 * @property coinAmount - Отформатированное количество монет для отображения
 * @property rawAmount - Величина, соответствующая coinAmount, с тем различием, что
 * coinAmount предназначена для отображения, а эта для вычислений
 */
@Parcelize
data class ExchangeAsset(
    val cryptoCurrency: CryptoCurrency,
    val coinAmount: String,
    val rawAmount: BigDecimal
) : Parcelable
