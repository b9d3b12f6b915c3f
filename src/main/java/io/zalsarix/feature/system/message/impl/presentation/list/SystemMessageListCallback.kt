package io.zalsarix.feature.system.message.impl.presentation.list

import io.zalsarix.feature.system.message.impl.presentation.list.support.DateRendererView
import io.zalsarix.feature.system.message.impl.presentation.list.support.ReadMessageRendererView
import io.zalsarix.feature.system.message.impl.presentation.list.support.UnreadMessageRendererView
import io.zalsarix.lib.common.recycler.view.renderer.RendererModel
import io.zalsarix.lib.entity.models.parcelable.affected.SystemMessageList

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * MAP turns a loaded page into list rows (a date row before each new day, NEW messages as unread);
 * SHOW appends those rows to what the list shows and moves the page counters on.
 */
class SystemMessageListCallback(
  private val viewModel: SystemMessageListViewModel,
  private val kind: Int
) : (Any?) -> Any? {

  override fun invoke(data: Any?): Any? = when (kind) {
    MAP -> {
      val page = data as SystemMessageList
      viewModel.totalPages = (page.totalCount + PAGE_SIZE - 1) / PAGE_SIZE
      val format = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
      var lastDay = viewModel.messages.value?.filterIsInstance<DateRendererView.Model>()?.lastOrNull()?.date
      page.items.flatMap { message ->
        val day = format.format(message.date)
        val rows = mutableListOf<RendererModel>()
        if (day != lastDay) rows += DateRendererView.Model(day)
        lastDay = day
        rows += if (message.status == "NEW") UnreadMessageRendererView.Model(message) else ReadMessageRendererView.Model(message)
        rows
      }
    }
    else -> {
      @Suppress("UNCHECKED_CAST")
      viewModel.messages.value = viewModel.messages.value.orEmpty() + data as List<RendererModel>
      viewModel.currentPage++
    }
  }

  companion object {
    const val MAP = 0
    const val SHOW = 1
    /** Page size NoticeRepository asks the backend for. */
    private const val PAGE_SIZE = 40
  }
}
