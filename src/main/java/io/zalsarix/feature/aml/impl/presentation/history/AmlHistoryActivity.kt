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
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.recycler.view.renderer.RendererRecyclerAdapter
import io.zalsarix.lib.common.recycler.view.renderer.SimpleDiffCallback
import io.zalsarix.lib.design.system.dialog.SingleCoinDialogFragment

class AmlHistoryActivity : BaseActivity() {

    /**
     * Thread-safety is skipped because the binding is only touched on the main thread. It is
     * inflated on first access in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAmlHistoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        applyNavigationBarPadding()

        with(binding) {
            toolbar.setNavigationOnClickListener { router.onBackClick() }

            // Pull-to-refresh only asks for a reload. The spinner is turned off by the
            // loadingState observer, not here.
            swipeRefreshLayout.setOnRefreshListener { viewModel.reload() }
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

    private val viewModel: AmlHistoryViewModel by viewModels {
        AmlHistoryViewModel.Factory
    }


    private val adapter = RendererRecyclerAdapter()

    private val diffCallback = SimpleDiffCallback()

    private fun setupRendererAdapter() {
        adapter.setRenderers(
            arrayOf(
                GoToVerificationRendererView { event ->
                    when (event) {
                        RendererActionEvent.Click -> router.onStartVerificationClick()
                        else -> Unit
                    }
                },
                VerificationCostRendererView(),
                AmlVerificationsListRendererView(
                    { stub -> router.onConfirmRequestClick(stub.requestUid) },
                    { stub -> viewModel.onVerificationActionClick(stub) },
                    { stub -> viewModel.onCancelRequestClick(stub.requestUid) }
                )
            )
        )

        with(binding.amlHistoryRecyclerView) {
            adapter = this@AmlHistoryActivity.adapter
            // With no animator, lists replaced on every update redraw without change animations.
            itemAnimator = null
        }
    }

    private fun setupViewModelObservers() {
        viewModel.errorEvent.observe(this) { event ->
            when (event) {
                is ErrorEvent.ErrorDialog -> onDialogErrorEvent(event)

                ErrorEvent.ConnectionError -> onConnectionErrorEvent()

                is ErrorEvent.ErrorMessage -> coreUiMessenger.showSnackBar(binding.root, event.message)
            }
        }

        viewModel.loadingState.observe(this) { isLoading ->
            binding.swipeRefreshLayout.isRefreshing = isLoading
        }

        viewModel.itemsLiveData.observe(this) { content ->
            if (content.items.isEmpty()) {
                adapter.clearItems()

            } else {
                // This must run before setItems, because it reads the adapter's current items as
                // the old data. In the reverse order the new list would be diffed against itself.
                diffCallback.swapData(
                    oldData = adapter.getItems(),
                    newData = content.items
                )

                adapter.setItems(content.items)
            }
        }

        viewModel.routeEvent.observe(this) { event ->
            when (event) {
                AmlHistoryRoutes.AmlCheckRequestBorderWallets -> {
                    toast("AmlCheckRequestBorderWallets")
                }

                // This route reuses the start-verification navigation.
                AmlHistoryRoutes.AmlCheckResult -> router.onStartVerificationClick()

                is AmlHistoryRoutes.AmlConfirmRequest -> {
                    toast("AmlConfirmRequest")
                    // The ViewModel confirms only from the dialog's confirm button. The cancel
                    // button has no action.
                    onShowMessage(event.requestUid)
                }

                // A cancelled verification needs no navigation here.
                AmlHistoryRoutes.VerificationCancelled -> Unit
            }
        }

        viewModel.messageEvent.observe(this) { message ->
            coreUiMessenger.showToast(message)
        }

        viewModel.coinsEvent.observe(this) { coins ->
            router.onCoinFilterClick(coins)
        }
    }

    private fun registerCoinFilterListener() {
        // The listener is bound to this activity's lifecycle. cryptoCode is null when the bundle
        // lacks the key.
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
        binding.amlHistoryRecyclerView.addOnScrollListener(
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
                            || !content.isNotLastPage()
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

    private val router by lazy(LazyThreadSafetyMode.NONE) {
        AmlHistoryRouter()
    }

    private fun onShowMessage(requestUid: String){
            showDialogBox(
                title = "Внимание!",
                message = "Подтверждение нельзя будет отменить. Подтверждай только если операция завершена в соответствии с нашими правилами.",
                buttons = listOf(
                    Button(
                        type = ButtonType.SECONDARY,
                        content = Button.Content(
                            text = "Подтвердить"
                        ),
                        onClick = {
                            viewModel.onConfirmRequestClick(requestUid)
                        }
                    ),
                    Button(
                        type = ButtonType.SECONDARY,
                        content = Button.Content(
                            text = getString(R.string.common_btn_cancel)
                        )
                    ),
                )
            )
    }

    /**
     * header and message are string resource ids, resolved here.
     */
    private fun onDialogErrorEvent(event: ErrorEvent.ErrorDialog) {
        val okButton = Button(
            type = ButtonType.SECONDARY,
            content = Button.Content(
                text = getString(R.string.common_btn_ok)
            )
        )

        showDialogBox(
            title = getString(event.header),
            message = getString(event.message),
            buttons = listOf(okButton)
        )
    }

    private fun onConnectionErrorEvent() {
        val hideButton = Button(
            type = ButtonType.PRIMARY,
            content = Button.Content(
                text = getString(R.string.common_btn_hide)
            )
        )

        showDialogBox(
            title = getString(R.string.common_error_connection_header),
            message = getString(R.string.common_error_connection),
            buttons = listOf(hideButton)
        )
    }

    companion object
}
