/*
 * Holds user wallet counters, both defaulting to 1 when built without arguments.
 */
package io.zalsarix.feature.preferences.api.models

import com.google.gson.annotations.SerializedName

data class UserPreferences(
    @SerializedName("wallets_count")
    var walletsCount: Int = 1,
    @SerializedName("wallets_balance_count")
    var walletsPositiveBalanceCount: Int = 1
)
