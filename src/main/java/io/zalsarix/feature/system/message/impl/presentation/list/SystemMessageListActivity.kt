/*
 * Shows the user's system messages in a pull-to-refresh RecyclerView and loads them page by page
 * through SystemMessageListViewModel. onCreate wires the toolbar, three item renderers, a scroll
 * listener and LiveData observers. onStart then resets the paging state and asks for the first
 * page, so the list starts again from the top each time the screen becomes visible. The paging
 * state (loading, currentPage, totalPages) lives in the view model and is read and written here
 * directly, and each new page is requested by calling bindEvent. Loading and error events drive
 * the refresh indicator, and the messages list drives the adapter and the empty view.
 */
package io.zalsarix.feature.system.message.impl.presentation.list

import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.zalsarix.feature.remote.service.impl.data.MultiRoleAdapter
import io.zalsarix.feature.system.message.impl.databinding.ActivitySystemMessageListBinding
import io.zalsarix.feature.system.message.impl.presentation.list.support.DateRendererView
import io.zalsarix.feature.system.message.impl.presentation.list.support.ReadMessageRendererView
import io.zalsarix.feature.system.message.impl.presentation.list.support.UnreadMessageRendererView
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.recycler.view.renderer.RendererRecyclerAdapter
import io.zalsarix.lib.common.recycler.view.renderer.SimpleDiffCallback

import kotlin.LazyThreadSafetyMode

// Obtener y mostrar la lista de mensajes del usuario.
class SystemMessageListActivity :
  BaseActivity() {

  /**
   * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched on the main
   * thread; its first access in onCreate inflates it.
   */
  private val binding: ActivitySystemMessageListBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivitySystemMessageListBinding.inflate(layoutInflater)
  }
  val viewModel by viewModels<SystemMessageListViewModel> { SystemMessageListViewModel.Factory }

  private val adapter = RendererRecyclerAdapter()
  private val diffCallback = SimpleDiffCallback()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(binding.root)
    applyNavigationBarPadding(activity = this)

    binding.toolbar.setNavigationOnClickListener {
      onBackPressedDispatcher.onBackPressed()
    }
    binding.swipeRefresh.setOnRefreshListener {
      MultiRoleAdapter(this, 0).onRefresh()
    }
    // Each renderer handles one kind of list item; read and unread rows both send clicks to
    // viewModel.onMessageClick.
    adapter.registerRenderer(DateRendererView())
    adapter.registerRenderer(
      ReadMessageRendererView { message ->
        viewModel.onMessageClick(message)
      }
    )
    adapter.registerRenderer(
      UnreadMessageRendererView { message ->
        viewModel.onMessageClick(message)
      }
    )
    binding.recyclerView.setAdapter(adapter)
    // With a null item animator, diff updates from setItems are applied without change animations.
    binding.recyclerView.setItemAnimator(null)
    // Cargar la siguiente página al acercarse al final de la lista.
    binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
      ) {
        val layoutManager = recyclerView.layoutManager
        // The check runs only when scrolling stops, so a fling leads to at most one check.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
          val total = layoutManager.itemCount
          // Layout managers other than LinearLayoutManager report position 0, so they only reach
          // the load branch when the list holds 10 items or fewer.
          val lastVisibleItem = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> 0
          }

          viewModel.run {
            // The branches are tried in order: a request is already running; more than 10 items
            // remain below the last visible one (total 30 with last 15 gives 25 < 30, so wait;
            // with last 20, 30 is not < 30, so go on); or no pages are left, because currentPage +
            // 1 exceeds totalPages. Otherwise loading is set before bindEvent, so later idle
            // events are skipped until it clears.
            when {
              loading -> {
                // no-op
              }

              (lastVisibleItem + 10) < total -> {
                // not near the end yet
              }

              currentPage + 1 > totalPages -> {
                // no-more data
              }

              else -> {
                loading = true
                bindEvent()
              }
            }
          }
        }
      }
    })
    viewModel.loadingEvent.observe(this) { isLoading ->
      binding.swipeRefresh.isRefreshing = isLoading
    }
    viewModel.errorEvent.observe(this) {
      binding.swipeRefresh.isRefreshing = false
    }
    // An empty list shows emptyView; new items are diffed against the previous ones with
    // diffCallback.
    viewModel.messages.observe(this) { items ->
      binding.emptyView.isVisible = items.isEmpty()
      adapter.setItems(items, diffCallback)
    }
  }

  override fun onStart() {
    super.onStart()

    // Scrolling is skipped when nothing is laid out yet, as on the first start.
    if (binding.recyclerView.getChildCount() > 0) {
      binding.recyclerView.scrollToPosition(0)
    }
    viewModel.run {
      currentPage = 0
      totalPages = 0
      // An already loaded list is cleared so old pages are not shown, while a value that was never
      // set is left alone; bindEvent then asks for the first page after the reset.
      if (messages.value != null) messages.value = emptyList()
      bindEvent()
    }
  }

  companion object
}
