package io.zalsarix.feature.coin.impl.presentation.exchange.models

/**
 * Базовые настройки поля ввода
 *
 * @property buyCryptoCode - Код покупаемой валюты
 * @property payCryptoCode - Код продаваемой валюты
 * @property isInputInBuyCrypto - True, если ввод в покупаемой валюте
 * @property maxDecimal - Общее число знаков после запятой для введения
 * @property inputHint - Значение для подсказки внутри поля
 */
data class InputSettings(
    val buyCryptoCode: String,
    val payCryptoCode: String,
    val isInputInBuyCrypto: Boolean,
    val maxDecimal: Int,
    val inputHint: String
) {
    /** Digits with at most one point and no more than [maxDecimal] places after it; empty is allowed. */
    fun isValidInput(value: String): Boolean {
        val parts = value.split('.')
        return parts.size <= 2 && parts.all { part -> part.all(Char::isDigit) } && (parts.getOrNull(1)?.length ?: 0) <= maxDecimal
    }
}
