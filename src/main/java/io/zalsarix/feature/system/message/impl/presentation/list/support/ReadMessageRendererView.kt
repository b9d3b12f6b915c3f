/*
 * Renders notice rows whose status isn't NEW. This renderer and the unread one both fill their
 * rows through bindNotice, so a tap behaves the same in both. bindNotice reports the tap through
 * onClick first and then opens NoticeActivity with the message.
 */
package io.zalsarix.feature.system.message.impl.presentation.list.support

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.casheron.R

import io.zalsarix.feature.system.message.impl.databinding.ListItemReadNoticeBinding
import io.zalsarix.feature.system.message.impl.presentation.item.NoticeActivity
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.entity.models.parcelable.SystemMessage
import io.zalsarix.lib.format.DateFormatUtils

/**
 * One read notice row; a tap reports the message and opens it in [NoticeActivity].
 */
internal class ReadMessageRendererView(
  private val onClick: (SystemMessage) -> Unit
) : RendererView<ReadMessageRendererView.Model, ReadMessageRendererView.ViewHolder>(R.layout.list_item_read_notice) {

  data class Model(val message: SystemMessage) : RendererModel {
    override val layoutResId: Int get() = R.layout.list_item_read_notice
    /**
     * Rows are identified by the message guid, so a message keeps its identity between list
     * updates.
     */
    override val id: String get() = message.guid
  }

  class ViewHolder(val binding: ListItemReadNoticeBinding) : RecyclerView.ViewHolder(binding.root)

  override fun createViewHolder(parent: ViewGroup) =
    ViewHolder(ListItemReadNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  override fun bind(model: Model, holder: ViewHolder) =
    bindNotice(model.message, holder.binding.dateView, holder.binding.titleView, holder.binding.root, onClick)
}

/** Fills a notice row: time and subject; a tap reports the message and opens it in [NoticeActivity]. */
internal fun bindNotice(message: SystemMessage, dateView: TextView, titleView: TextView, root: View, onClick: (SystemMessage) -> Unit) {
  dateView.text = DateFormatUtils.formatTime(message.date, true)
  titleView.text = message.subject
  // A recycled row gets a new listener on each bind, so a tap always refers to the message bound
  // last.
  root.setOnClickListener { view ->
    onClick(message)
    // The message travels as the SYSTEM_MESSAGE extra, the key NoticeActivity has to read it back
    // under.
    view.context.startActivity(Intent(view.context, NoticeActivity::class.java).putExtra("SYSTEM_MESSAGE", message))
  }
}
