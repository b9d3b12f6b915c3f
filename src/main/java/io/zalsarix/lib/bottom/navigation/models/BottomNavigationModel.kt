package io.zalsarix.lib.bottom.navigation.models

import androidx.compose.runtime.Stable
import com.casheron.R
import io.zalsarix.lib.design.system.models.BottomItem
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

@Stable
data class BottomNavigationModel(
    val unreadSystemMessagesCount: Int,
    val updateDialog: UpdateDialog? = null,
    val throwable: Throwable? = null
) {
    /**
     * The system-messages button's icon, as the toolbars read it (rememberSelectedIndex -> the
     * icon lambdas, which draw it as a drawable id): the active bell while notices are unread.
     */
    val selectedIndex: Int
        get() = if (unreadSystemMessagesCount > 0) R.drawable.ill_bell_active_24 else R.drawable.ic_bell_24

    /**
     * The badge count of each tab: unread notices are shown on More.
     */
    val items: ImmutableMap<BottomItem, Int>
        get() = persistentMapOf(BottomItem.DASHBOARD to 0, BottomItem.INVESTMENTS to 0, BottomItem.MORE to unreadSystemMessagesCount)
}
