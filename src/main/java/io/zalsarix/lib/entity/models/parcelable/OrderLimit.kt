package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Trading limits of a coin for the user, read by OrderLimitDeserializer.
 */
@Parcelize
data class OrderLimit(
    val balance: BigDecimal,
    val isBuy: Boolean,
    val isSell: Boolean,
    val minLotSize: BigDecimal,
    val maxLotSize: BigDecimal,
) : Parcelable
