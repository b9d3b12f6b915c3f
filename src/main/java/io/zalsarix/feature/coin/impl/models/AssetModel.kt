/*
 * Parcelable state for one asset: its crypto, optional asset, order limit and two UI flags.
 */
package io.zalsarix.feature.coin.impl.models

import android.os.Parcelable
import io.zalsarix.lib.entity.models.parcelable.Asset
import io.zalsarix.lib.entity.models.parcelable.OrderLimit
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto
import kotlinx.parcelize.Parcelize

/**
 * isExpandedHistory is a var, so it can change after construction while still counting in equals
 * and hashCode; AML verification defaults to unavailable.
 */
@Parcelize
data class AssetModel(val crypto: Crypto, val asset: Asset?, val limit: OrderLimit, var isExpandedHistory: Boolean,
    val isAmlVerificationAvailable: Boolean = false
) : Parcelable
