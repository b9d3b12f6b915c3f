package io.zalsarix.feature.system.message.impl.presentation.list.support

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.casheron.R

import io.zalsarix.feature.system.message.impl.databinding.ListItemReadNoticeBinding
import io.zalsarix.feature.system.message.impl.presentation.item.NoticeActivity
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView
import io.zalsarix.lib.entity.models.parcelable.SystemMessage

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One read notice row; a tap reports the message and opens it in [NoticeActivity].
 */
internal class ReadMessageRendererView(
  private val onClick: (SystemMessage) -> Unit
) : RendererView<ReadMessageRendererView.Model, ReadMessageRendererView.ViewHolder>(R.layout.list_item_read_notice) {

  data class Model(val message: SystemMessage) : RendererModel {
    override val layoutResId: Int get() = R.layout.list_item_read_notice
    override val id: String get() = message.guid
  }

  class ViewHolder(val binding: ListItemReadNoticeBinding) : RecyclerView.ViewHolder(binding.root)

  override fun createViewHolder(parent: ViewGroup) =
    ViewHolder(ListItemReadNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  override fun bind(model: Model, holder: ViewHolder) {
    holder.binding.dateView.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(model.message.date)
    holder.binding.titleView.text = model.message.subject
    holder.binding.root.setOnClickListener { view ->
      onClick(model.message)
      view.context.startActivity(Intent(view.context, NoticeActivity::class.java).putExtra("SYSTEM_MESSAGE", model.message))
    }
  }
}
