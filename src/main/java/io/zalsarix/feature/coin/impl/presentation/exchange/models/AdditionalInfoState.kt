package io.zalsarix.feature.coin.impl.presentation.exchange.models

import io.zalsarix.lib.common.view.UniText

/**
 * Дополнительная информация для отображения
 */
data class AdditionalInfoState(
    val infoText: UniText,
    val isError: Boolean = false
)
