/*
 * Shows an asset's order history as a paged list that can be filtered four ways. onCreate wires
 * the RecyclerView renderers, scroll-driven paging, pull-to-refresh and four filter chips, then
 * observes AssetHistoryViewModel streams to update the toolbar title, the refresh spinner, the
 * list, the chips and error dialogs. Order taps, chip taps and route events go to
 * AssetHistoryEventHandler with an integer selector. Filter choices come back through
 * onFilterChosen, and each chip's close icon clears its own filter. Pull-to-refresh and the
 * router's activity result share AssetHistoryRefreshListener.
 */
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
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.common.presentation.view.utils.bindChip

class AssetHistoryActivity : BaseActivity(), FilterChoiceDialogFragment.FilterChoiceDialogListener {
    internal val viewModel by viewModels<AssetHistoryViewModel> { AssetHistoryViewModel.Factory }
    /**
     * Inflated lazily without synchronization; setContentView in onCreate is the first access, so
     * inflation happens there.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAssetHistoryBinding.inflate(layoutInflater)
    }
    val rendererAdapter = RendererRecyclerAdapter()
    /**
     * One diff callback is reused for every historyItems update.
     */
    val diffCallback = SimpleDiffCallback()
    /**
     * The launcher is registered in a property initializer because registration must happen before
     * the activity starts. The result is the date picker's range, applied as the custom period
     * filter.
     */
    internal val router = AssetHistoryRouter(registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AssetHistoryRefreshListener(this)
    ))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        BaseActivity.applyNavigationBarPadding(this)

        binding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            // Two renderers are registered: sub-group headers and order rows. A tapped order goes
            // to the handler with selector 1.
            rendererAdapter.registerRenderers(
                *arrayOf(
                    SubGroupRendererView(), HistoryOrderRendererView { order ->
                        AssetHistoryEventHandler(this@AssetHistoryActivity, 1).invoke(order)
                    }
                )
            )

            recyclerView.adapter = rendererAdapter
            // Loads the next page when scrolling stops near the end of the list
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.layoutManager?.let { lm ->
                            if (lm is LinearLayoutManager) {
                                // Triggers when the last visible row is within 10 of the end. For
                                // example, with 50 items, row 40 triggers (40 + 10 >= 50) but row
                                // 39 does not. Layout managers other than LinearLayoutManager
                                // never trigger paging.
                                if (lm.findLastVisibleItemPosition() + 10 >= lm.itemCount) {
                                    viewModel.apply {
                                        if (!isNextPageLoading) {
                                            // Stops once the last page is loaded. For example,
                                            // page 3 of 3 gives 4 <= 3, so nothing is requested.
                                            if (currentPage + 1 <= totalPages) {
                                                // The flag is set before the request so that further
                                                // idle events during the load do not start duplicate
                                                // page requests.
                                                isNextPageLoading = true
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
            // Uses the same listener class as the activity-result callback, so a pull and a
            // returned date range take one refresh path.
            swipeRefreshLayout.setOnRefreshListener(AssetHistoryRefreshListener(this@AssetHistoryActivity))

            // Each chip opens its choice through the handler with its own selector. The close icon
            // passes null, which is the same call onFilterChosen makes for a null value.
            firstChip.setSafeOnClickListener { AssetHistoryEventHandler(this@AssetHistoryActivity, 2).invoke(null) }
            firstChip.setOnCloseIconClickListener(SafeClickListener { viewModel.setGroupFilter(null) })
            secondChip.setSafeOnClickListener { AssetHistoryEventHandler(this@AssetHistoryActivity, 4).invoke(null) }
            secondChip.setOnCloseIconClickListener(SafeClickListener { viewModel.setDirectionFilter(null) })
            thirdChip.setSafeOnClickListener { AssetHistoryEventHandler(this@AssetHistoryActivity, 6).invoke(null) }
            thirdChip.setOnCloseIconClickListener(SafeClickListener { viewModel.setStatusFilter(null) })
            fourthChip.setSafeOnClickListener { AssetHistoryEventHandler(this@AssetHistoryActivity, 9).invoke(null) }
            fourthChip.setOnCloseIconClickListener(SafeClickListener { viewModel.setPeriodFilter(null) })

            viewModel.apply {
                errorEvent.observe(this@AssetHistoryActivity) { ErrorUtils.showErrorDialog(this@AssetHistoryActivity, it) }
                isLoading.observe(this@AssetHistoryActivity) { swipeRefreshLayout.isRefreshing = it }
                cryptoName.observe(this@AssetHistoryActivity) { toolbar.title = it }
                // The list is diffed against the previous items rather than fully rebound.
                historyItems.observe(this@AssetHistoryActivity) { rendererAdapter.setItems(it, diffCallback) }
                // Navigation requests from the view model are dispatched through the handler with
                // selector 13.
                routeEvent.observe(this@AssetHistoryActivity) { AssetHistoryEventHandler(this@AssetHistoryActivity, 13).invoke(it) }
                groupFilterState.observe(this@AssetHistoryActivity) { firstChip.bindChip(it) }
                directionFilterState.observe(this@AssetHistoryActivity) { secondChip.bindChip(it) }
                statusFilterState.observe(this@AssetHistoryActivity) { thirdChip.bindChip(it) }
                periodFilterState.observe(this@AssetHistoryActivity) { fourthChip.bindChip(it) }
            }
        }
    }

    /**
     * The dialog's index picks the filter: 0 is group, 1 is direction, 2 is status and 3 is
     * period. Any other index is ignored. A null value is passed through to the setter unchanged.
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
