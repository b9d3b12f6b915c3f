package io.zalsarix.lib.bottom.navigation.models

import androidx.compose.runtime.Stable

@Stable
data class BottomNavigationModel(
    val unreadSystemMessagesCount: Int,
    val updateDialog: UpdateDialog? = null,
    val throwable: Throwable? = null
)
