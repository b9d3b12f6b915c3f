package io.zalsarix.feature.system.message.impl.presentation.list.support

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.zalsarix.lib.entity.models.parcelable.SystemMessage

/**
 * Holder of one unread notice row: the message it shows and what a tap on it reports (the click is
 * dispatched by scanner.ActionDispatcher, which ignores it while no message is bound).
 */
class UnreadMessageViewHolder(
    itemView: View,
    val onMessageClick: (SystemMessage) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    var message: SystemMessage? = null
}
