/*
 * Defines the four prelogin notifications as a sealed class, so a when over PreloginNotification
 * can cover First to Fourth without an else branch. Each object fixes a numeric id and the string
 * resources for its title and text.
 */
package io.zalsarix.lib.common.prelogin.models

import androidx.annotation.StringRes
import com.casheron.R

/**
 * Ids are plain literals from 1 to 4, and nothing here checks that they stay distinct.
 */
sealed class PreloginNotification(
    val id: Int,
    @param:StringRes val titleResId: Int,
    @param:StringRes val textResId: Int
) {
    data object First : PreloginNotification(
        id = 1,
        titleResId = R.string.local_push_unregister_title_1,
        textResId = R.string.local_push_unregister_message_1
    )

    data object Second : PreloginNotification(
        id = 2,
        titleResId = R.string.local_push_unregister_title_2,
        textResId = R.string.local_push_unregister_message_2
    )

    data object Third : PreloginNotification(
        id = 3,
        titleResId = R.string.local_push_unregister_title_3,
        textResId = R.string.local_push_unregister_message_3
    )

    data object Fourth : PreloginNotification(
        id = 4,
        titleResId = R.string.local_push_unregister_title_4,
        textResId = R.string.local_push_unregister_message_4
    )
}
