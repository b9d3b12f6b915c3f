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
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.recycler.view.renderer.RendererRecyclerAdapter
import io.zalsarix.lib.common.recycler.view.renderer.SimpleDiffCallback
import io.zalsarix.lib.design.system.dialog.SingleCoinDialogFragment
import io.zalsarix.lib.design.system.dialog.models.SingleCoin

class AmlHistoryActivity : BaseActivity() {

    /**
     * Thread-safety is skipped because the binding is only touched on the main thread. It is
     * inflated on first access in onCreate.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAmlHistoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        BaseActivity.applyNavigationBarPadding(this)

        with(binding) {
            toolbar.setNavigationOnClickListener(AmlHistoryBackClickListener(this@AmlHistoryActivity))

            // Pull-to-refresh only asks for a reload. The spinner is turned off by the
            // loadingState observer, not here.
            swipeRefresh.setOnRefreshListener { viewModel.reload() }
        }

        setupRendererAdapter()

        registerScrollListener()

        setupViewModelObservers()

        // Lets the ViewModel react to this activity's lifecycle events.
        lifecycle.addObserver(viewModel)

        registerCoinFilterListener()
    }

    /**
     * An existing instance that gets a new intent refreshes its list instead of being recreated.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        viewModel.reload()
    }

    val viewModel: AmlHistoryViewModel by viewModels {
        AmlHistoryViewModel.FACTORY
    }


    val adapter = RendererRecyclerAdapter()

    val diffCallback = SimpleDiffCallback()

    private fun setupRendererAdapter() {
        adapter.registerRenderers(
                GoToVerificationRendererView { AmlHistoryCallback(this, 0).invoke() },
                VerificationCostRendererView(),
                AmlVerificationsListRendererView(
                    { id, completed -> AmlHistoryResultHandler(this).invoke(id, completed) },
                    { AmlHistoryCallback(this, 1).invoke() },
                    { AmlHistoryCallback(this, 2).invoke() }
                )
        )

        with(binding.recyclerView) {
            adapter = this@AmlHistoryActivity.adapter
            // With no animator, lists replaced on every update redraw without change animations.
            itemAnimator = null
        }
    }

    private fun setupViewModelObservers() {
        viewModel.errorEvent.observe(this, AmlHistoryActivityCallback(this, 1)::invoke)
        viewModel.loadingState.observe(this, AmlHistoryActivityCallback(this, 2)::invoke)
        viewModel.itemsLiveData.observe(this, AmlHistoryActivityCallback(this, 3)::invoke)
        viewModel.routeEvent.observe(this, AmlHistoryActivityCallback(this, 4)::invoke)
        viewModel.messageEvent.observe(this, AmlHistoryActivityCallback(this, 5)::invoke)
        viewModel.coinsEvent.observe(this, AmlHistoryActivityCallback(this, 6)::invoke)
    }

    private fun registerCoinFilterListener() {
        // The listener is bound to this activity's lifecycle. cryptoCode is null when the bundle
        // lacks the key.
        supportFragmentManager.setFragmentResultListener(
            SingleCoinDialogFragment.COIN_FILTER_REQUEST_KEY,
            this
        ) { _, bundle ->
            val cryptoCode = bundle.getString(SingleCoinDialogFragment.COIN_DIALOG_FRAGMENT_RESULT_CRYPTO_CODE_KEY)
            AmlHistoryActivityCallback(this, 0).invoke(viewModel.content.singleCoinList?.firstOrNull { it.code == cryptoCode })
        }
    }

    private fun registerScrollListener() {
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    // Paging is checked only once scrolling settles, not on every scroll frame.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        return
                    }

                    val layoutManager = recyclerView.layoutManager

                    // Without a LinearLayoutManager there is no last-visible position, so paging
                    // is skipped.
                    val linearLayoutManager = if (layoutManager is LinearLayoutManager) {
                        layoutManager

                    } else {
                        null
                    }
                        ?: return


                    // Example: with 50 items, last visible index 40 triggers a fetch (40 + 10 is
                    // not below 50), but index 39 does not.
                    val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

                    // Load the next page once the user is within 10 items of the end
                    if (lastVisibleItem + 10 < linearLayoutManager.itemCount) {
                        return
                    }

                    // The flag is set before fetchPage so repeated idle events during a request
                    // don't start duplicate fetches. Paging stops once content reports the last
                    // page.
                    with(viewModel) {
                        if (isPageLoading
                            || !content.isNotLastPage
                        ) {
                            return
                        }

                        isPageLoading = true
                    }

                    viewModel.fetchPage()
                }
            }
        )
    }

    /**
     * Shows the view model's message, a string resource id; null shows nothing.
     */
    fun showMessage(message: Int?) {
        message?.let(::showToastFromResId)
    }

    companion object
}
