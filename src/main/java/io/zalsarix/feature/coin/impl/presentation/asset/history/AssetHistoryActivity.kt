package io.zalsarix.feature.coin.impl.presentation.asset.history

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.zalsarix.feature.coin.impl.databinding.ActivityAssetHistoryBinding
import io.zalsarix.feature.coin.impl.presentation.asset.history.dialogs.FilterChoiceDialogFragment
import io.zalsarix.feature.coin.impl.presentation.asset.history.support.AssetHistoryRouter
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryOrderRendererView
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.recycler.view.renderer.RendererRecyclerAdapter
import io.zalsarix.lib.common.recycler.view.renderer.SimpleDiffCallback
import io.zalsarix.lib.common.recycler.view.shared.SubGroupRendererView
import io.zalsarix.lib.common.view.click.SafeClickListener
import io.zalsarix.lib.common.view.setSafeOnClickListener

class AssetHistoryActivity : BaseActivity(), FilterChoiceDialogFragment.FilterChoiceDialogListener {
    private val viewModel by viewModels<AssetHistoryViewModel> { AssetHistoryViewModel.Factory }
    /**
     * Deferred because layoutInflater needs the activity's context. NONE fits since access is
     * main-thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAssetHistoryBinding.inflate(layoutInflater)
    }
    private val rendererAdapter = RendererRecyclerAdapter()
    private val diffCallback = SimpleDiffCallback()
    /**
     * The launcher is registered in a property initializer because registration must happen before
     * the activity starts. The result is ignored: any return from the launched screen triggers a
     * refresh.
     */
    private val router = AssetHistoryRouter(registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { viewModel.refresh() }
    ))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        applyNavigationBarPadding()

        binding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            rendererAdapter.registerRenderers(
                arrayOf(
                    SubGroupRendererView(), HistoryOrderRendererView { order ->
                        viewModel.onOrderClick(order)
                    }
                )
            )

            historyRecyclerView.adapter = rendererAdapter
            // Loads the next page when scrolling stops near the end of the list
            historyRecyclerView.j(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Checking only at idle runs the check once per scroll stop, not on every
                    // scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.layoutManager?.let { lm ->
                            if (lm is LinearLayoutManager) {
                                if (lm.S0() + 10 >= lm.F()) {
                                    viewModel.apply {
                                        // isPageLoading is set before the request, so further idle
                                        // events cannot ask for the same page twice. The
                                        // totalPages bound stops requests past the last page.
                                        if (!isPageLoading) {
                                            if (currentPage + 1 <= totalPages) {
                                                isPageLoading = true
                                                updateOrderList()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
            swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

            groupFilterChip.setSafeOnClickListener { viewModel.onGroupFilterClick() }
            // Each close icon passes null, which clears just that filter.
            groupFilterChip.setOnCloseIconClickListener(SafeClickListener { viewModel.setGroupFilter(null) })
            directionFilterChip.setSafeOnClickListener { viewModel.onDirectionFilterClick() }
            directionFilterChip.setOnCloseIconClickListener(SafeClickListener { viewModel.setDirectionFilter(null) })
            statusFilterChip.setSafeOnClickListener { viewModel.onStatusFilterClick() }
            statusFilterChip.setOnCloseIconClickListener(SafeClickListener { viewModel.setStatusFilter(null) })
            periodFilterChip.setSafeOnClickListener { viewModel.onPeriodFilterClick() }
            periodFilterChip.setOnCloseIconClickListener(SafeClickListener { viewModel.setPeriodFilter(null) })

            viewModel.apply {
                errorEvent.observe(this@AssetHistoryActivity) { showError(it) }
                loading.observe(this@AssetHistoryActivity) { swipeRefreshLayout.isRefreshing = it }
                cryptoName.observe(this@AssetHistoryActivity) { toolbar.title = it }
                // The same diff callback is reused for every list update.
                items.observe(this@AssetHistoryActivity) { rendererAdapter.setItems(it, diffCallback) }
                routeEvent.observe(this@AssetHistoryActivity) { router.navigate(this@AssetHistoryActivity, it) }
                groupFilterState.observe(this@AssetHistoryActivity) { groupFilterChip.text = it }
                directionFilterState.observe(this@AssetHistoryActivity) { directionFilterChip.text = it }
                statusFilterState.observe(this@AssetHistoryActivity) { statusFilterChip.text = it }
                periodFilterState.observe(this@AssetHistoryActivity) { periodFilterChip.text = it }
            }
        }
    }

    /**
     * Index order is group, direction, status, period. Any other index is ignored. A null value
     * clears the chosen filter.
     */
    override fun onFilterChosen(which: Int, value: Int?) {
        when (which) {
            0 -> viewModel.setGroupFilter(value)
            1 -> viewModel.setDirectionFilter(value)
            2 -> viewModel.setStatusFilter(value)
            3 -> viewModel.setPeriodFilter(value)
        }
    }

    companion object
}
