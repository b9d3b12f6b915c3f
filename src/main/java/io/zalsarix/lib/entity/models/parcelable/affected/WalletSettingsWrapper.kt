package io.zalsarix.lib.entity.models.parcelable.affected

import io.zalsarix.lib.entity.models.parcelable.WalletSettings

/** Settings response; [data] is null while the user has saved none. */
data class WalletSettingsWrapper(
    val data: WalletSettings?,
)
