/*
 * Shows a paged list of AML verifications with pull-to-refresh and a coin filter, backed by
 * AmlHistoryViewModel. onCreate sets up the layout, the renderer adapter, a scroll-driven pager
 * and the LiveData observers, then adds the view model as a lifecycle observer. The view model
 * pushes items, loading state, errors, toasts, route events and coin lists to the activity. User
 * actions and dialog results go back as view-model calls, and navigation goes through the lazily
 * built router. Paging is gated by the view model's isPageLoading flag, which the scroll listener
 * sets before it calls fetchPage.
 */
package io.zalsarix.feature.aml.impl.presentation.history

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.casheron.R
import io.zalsarix.feature.aml.impl.databinding.ActivityAmlHistoryBinding
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.AmlVerificationsListRendererView
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.GoToVerificationRendererView
import io.zalsarix.feature.aml.impl.presentation.history.renderer.view.VerificationCostRendererView
import io.zalsarix.feature.aml.impl.presentation.history.support.AmlHistoryRouter
import io.zalsarix.feature.aml.impl.presentation.history.support.OpenSimpleVerificationScreen
import io.zalsarix.feature.aml.impl.presentation.history.support.OpenVerificationDetails
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.recycler.view.renderer.RendererRecyclerAdapter
import io.zalsarix.lib.common.recycler.view.renderer.SimpleDiffCallback
import io.zalsarix.lib.design.system.dialog.SingleCoinDialogFragment

class AmlHistoryActivity : BaseActivity() {

    /**
     * The binding is created on first access in onCreate. NONE drops lazy's locking, so the
     * binding is only safe to touch from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAmlHistoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        applyNavigationBarPadding(this)

        with(binding) {
            toolbar.setNavigationOnClickListener { router.onBackClick() }

            swipeRefresh.setOnRefreshListener { viewModel.reload() }
        }

        setupRendererAdapter()

        registerScrollListener()

        setupViewModelObservers()

        // Registers the view model for this activity's lifecycle callbacks after all LiveData
        // observers are attached.
        lifecycle.addObserver(viewModel)

        registerCoinFilterListener()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // When an existing instance receives a new intent, it reloads the whole list instead of
        // keeping the items it already shows.
        viewModel.reload()
    }

    val viewModel: AmlHistoryViewModel by viewModels {
        AmlHistoryViewModel.FACTORY
    }


    val adapter = RendererRecyclerAdapter()

    val diffCallback = SimpleDiffCallback()

    private fun setupRendererAdapter() {
        // The list renderer's third callback clears the coin filter by passing null to
        // filterByCoin.
        adapter.registerRenderers(
            *arrayOf(
                GoToVerificationRendererView {
                    router.onStartVerificationClick()
                },
                VerificationCostRendererView(),
                AmlVerificationsListRendererView(
                    { stub, completed -> AmlHistoryResultHandler(this).invoke(stub, completed) },
                    { AmlHistoryCallback(this, 1).invoke() },
                    { viewModel.filterByCoin(null) }
                )
            )
        )

        with(binding.recyclerView) {
            adapter = this@AmlHistoryActivity.adapter
            // With no item animator, diff updates apply without item animations.
            itemAnimator = null
        }
    }

    private fun setupViewModelObservers() {
        viewModel.errorEvent.observe(this) { event ->
            ErrorUtils.showErrorDialog(this, event)
        }

        viewModel.loadingState.observe(this) { isLoading ->
            binding.swipeRefresh.isRefreshing = isLoading
        }

        viewModel.itemsLiveData.observe(this) { content ->
            if (content.isEmpty()) {
                // An empty list is assigned directly and skips the diff pass.
                adapter.items = content

            } else {
                // swapData runs before setItems so the callback compares the adapter's current
                // items against the new list.
                diffCallback.swapData(
                    oldData = adapter.items,
                    newData = content
                )

                adapter.setItems(content, diffCallback)
            }
        }

        viewModel.routeEvent.observe(this) { event ->
            when (event) {
                // There are two route events: starting a simple verification, or opening the
                // details of one verification by its id.
                OpenSimpleVerificationScreen -> router.onStartVerificationClick()

                is OpenVerificationDetails -> {
                    router.onConfirmRequestClick(event.verificationId)
                }
            }
        }

        viewModel.messageEvent.observe(this) { message ->
            showToastFromResId(message)
        }

        viewModel.coinsEvent.observe(this) { coins ->
            router.onCoinFilterClick(coins)
        }
    }

    private fun registerCoinFilterListener() {
        supportFragmentManager.setFragmentResultListener(
            SingleCoinDialogFragment.COIN_FILTER_REQUEST_KEY,
            this
        ) { _, bundle ->
            viewModel.onCoinFilterResult(
                cryptoCode = bundle.getString(SingleCoinDialogFragment.COIN_DIALOG_FRAGMENT_RESULT_CRYPTO_CODE_KEY)
            )
        }
    }

    private fun registerScrollListener() {
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    // The check runs only once scrolling settles, so a single fling leads to at
                    // most one check.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        return
                    }

                    val layoutManager = recyclerView.layoutManager

                    // Any layout manager that is not linear turns this pager off.
                    val linearLayoutManager = if (layoutManager is LinearLayoutManager) {
                        layoutManager

                    } else {
                        null
                    }
                        ?: return


                    // With 50 items, a last visible position of 39 returns early because 39 + 10 =
                    // 49 < 50. Position 40 gives 50, which is not less than 50, so it goes on to
                    // the page check.
                    val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

                    // Load the next page once the user is within 10 items of the end
                    if (lastVisibleItem + 10 < linearLayoutManager.itemCount) {
                        return
                    }

                    with(viewModel) {
                        // Stops here while a page is already loading or when the content reports
                        // that no further pages exist.
                        if (isPageLoading
                            || !content.isNotLastPage
                        ) {
                            return
                        }

                        // The flag is set before fetchPage so later idle events cannot start a
                        // second request. This listener never clears it.
                        isPageLoading = true
                    }

                    viewModel.fetchPage()
                }
            }
        )
    }

    /**
     * The router is lazy, so it is built from the fully constructed activity on its first use in a
     * click or observer.
     */
    private val router by lazy(LazyThreadSafetyMode.NONE) {
        AmlHistoryRouter(this)
    }

    /**
     * Shows the view model's message, a string resource id; null shows nothing.
     */
    fun showMessage(message: Int?) {
        message?.let(::showToastFromResId)
    }

    companion object
}
