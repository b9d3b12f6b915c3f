/*
 * Holds the display data for one transaction row: an icon resource, a type label, time text and an
 * amount.
 */
package io.zalsarix.feature.coin.impl.presentation.fiat.wallet.details.models

import androidx.annotation.DrawableRes
import io.zalsarix.lib.common.view.UniText

internal data class FiatTransaction(
    @DrawableRes val iconResId: Int,
    val typeLabel: UniText,
    val time: String,
    val amount: UniText,
)
