package io.zalsarix.lib.bottom.navigation.models

import androidx.compose.runtime.Stable
import io.zalsarix.lib.design.system.models.BottomItem
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

@Stable
data class BottomNavigationModel(
    val unreadSystemMessagesCount: Int,
    val updateDialog: UpdateDialog? = null,
    val throwable: Throwable? = null,
    val selectedIndex: Int = 0
) {
    /**
     * The badge count of each tab: unread notices are shown on More.
     */
    val items: ImmutableMap<BottomItem, Int>
        get() = persistentMapOf(BottomItem.DASHBOARD to 0, BottomItem.INVESTMENTS to 0, BottomItem.MORE to unreadSystemMessagesCount)
}
