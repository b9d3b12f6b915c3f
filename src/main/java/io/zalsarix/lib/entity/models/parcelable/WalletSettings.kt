package io.zalsarix.lib.entity.models.parcelable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Settings of the dashboard wallets: position of each wallet by its coin code.
 */
@Parcelize
data class WalletSettings(
    val walletOrder: Map<String, Int>,
) : Parcelable
