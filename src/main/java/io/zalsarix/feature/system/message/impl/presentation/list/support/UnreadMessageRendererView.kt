/*
 * Renders notices whose status is NEW, which MAP turns into unread rows. It differs from the read
 * renderer only in its layout, and shares bindNotice for the time, the subject and the tap.
 */
package io.zalsarix.feature.system.message.impl.presentation.list.support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.casheron.R

import io.zalsarix.feature.system.message.impl.databinding.ListItemUnreadNoticeBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.entity.models.parcelable.SystemMessage

/**
 * One unread notice row; a tap reports the message and opens it in [NoticeActivity].
 */
internal class UnreadMessageRendererView(
  private val onClick: (SystemMessage) -> Unit
) : RendererView<UnreadMessageRendererView.Model, UnreadMessageRendererView.ViewHolder>(R.layout.list_item_unread_notice) {

  data class Model(val message: SystemMessage) : RendererModel {
    /**
     * Must stay the same layout as the one passed to the constructor; both name the unread row
     * layout.
     */
    override val layoutResId: Int get() = R.layout.list_item_unread_notice
    override val id: String get() = message.guid
  }

  class ViewHolder(val binding: ListItemUnreadNoticeBinding) : RecyclerView.ViewHolder(binding.root)

  override fun createViewHolder(parent: ViewGroup) =
    ViewHolder(ListItemUnreadNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  /**
   * A tap reports through the onClick given to this renderer and then opens NoticeActivity;
   * nothing here turns the row into a read one.
   */
  override fun bind(model: Model, holder: ViewHolder) =
    bindNotice(model.message, holder.binding.dateView, holder.binding.titleView, holder.binding.root, onClick)
}
