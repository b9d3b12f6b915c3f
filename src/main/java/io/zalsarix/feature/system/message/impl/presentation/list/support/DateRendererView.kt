/*
 * Renders the day header rows that SystemMessageListCallback inserts between notices of different
 * days.
 */
package io.zalsarix.feature.system.message.impl.presentation.list.support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.casheron.R

import io.zalsarix.feature.system.message.impl.databinding.ListItemDateBinding
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.common.recycler.view.renderer.RendererView

/**
 * Day header above the notices of that day.
 */
internal class DateRendererView : RendererView<DateRendererView.Model, DateRendererView.ViewHolder>(R.layout.list_item_date) {

  data class Model(val date: String) : RendererModel {
    override val layoutResId: Int get() = R.layout.list_item_date
    /**
     * The id is the day text itself. MAP adds a header only when the day changes, and it starts
     * from the last header already shown, so a day that runs on into the next page gets no second
     * header.
     */
    override val id: String get() = date
  }

  class ViewHolder(val binding: ListItemDateBinding) : RecyclerView.ViewHolder(binding.root)

  override fun createViewHolder(parent: ViewGroup) =
    ViewHolder(ListItemDateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  override fun bind(model: Model, holder: ViewHolder) {
    holder.binding.timeText.text = model.date
  }
}
