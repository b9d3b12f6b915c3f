/*
 * Builds the asset screen from view binding: a toolbar with a currency menu above a recycler list
 * drawn by renderer views. onCreate inflates and translates the toolbar menu, then registers the
 * renderers and attaches the adapter. It then subscribes to the view model's LiveData streams and
 * finally adds the view model as a lifecycle observer. Clicks and stream updates go back through
 * AssetClickListener, AssetActionHandler and AssetActionRunner, each built with this activity and
 * an integer tag. The router is created in initialize() around a result launcher that is
 * registered when the activity is constructed.
 */
package io.zalsarix.feature.coin.impl.presentation.asset

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.casheron.R
import com.lokalise.sdk.LokaliseResources
import factory.ViewModelFactoryProducer
import io.zalsarix.feature.coin.impl.databinding.ActivityAssetBinding
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.BalanceRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.ChartRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.CoinPriceRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.CoinProfitRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.FrozenFundsRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryButtonRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryHeaderRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.HistoryOrderRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.renderer.view.WalletAddressButtonRendererView
import io.zalsarix.feature.coin.impl.presentation.asset.support.AssetRouter
import io.zalsarix.feature.coin.impl.presentation.asset.support.ChartTimeFrameConverter
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.recycler.view.renderer.RendererRecyclerAdapter
import io.zalsarix.lib.common.recycler.view.renderer.SimpleDiffCallback
import io.zalsarix.lib.common.recycler.view.shared.DividerRendererView
import io.zalsarix.lib.common.recycler.view.shared.SubGroupRendererView
import io.zalsarix.lib.design.system.presentation.custom.view.currency.menu.provider.CurrencyMenuProvider

class AssetActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate. NONE skips locking because
     * the binding is used only from onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAssetBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<AssetViewModel>(factoryProducer = ViewModelFactoryProducer(15))

    /**
     * Assigned in initialize(). Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var router: AssetRouter

    /**
     * Created with the activity so the renderers can be registered on it in onCreate.
     */
    private val adapter = RendererRecyclerAdapter()
    private val diffCallback = SimpleDiffCallback()

    /**
     * Set only after the toolbar menu is inflated, because it is read from the toolbar.
     */
    private lateinit var currencyMenuProvider: CurrencyMenuProvider

    /**
     * Registered during construction, since the Activity Result API requires registration before
     * the activity is started. Results are delivered to AssetCallback(this, 0).
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AssetCallback(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        BaseActivity.applyNavigationBarPadding(this)
        // Must come before the translation and before CurrencyMenuProvider.fromToolbar, which both
        // work on the inflated menu items.
        binding.toolbar.inflateMenu(R.menu.toolbar_currency)
        // The cast throws ClassCastException unless the toolbar context's resources are
        // LokaliseResources.
        val toolbar = binding.toolbar
        (toolbar.context.resources as LokaliseResources).translateToolbarMenuItems(toolbar)
        binding.toolbar.setNavigationOnClickListener(AssetClickListener(this, 0))

        // Depends on the menu inflated above.
        currencyMenuProvider = CurrencyMenuProvider.fromToolbar(binding.toolbar)
        currencyMenuProvider.currencyView.setOnClickListener(AssetClickListener(this, 1))

        // Each renderer that reports user actions gets its own handler or runner, distinguished by
        // its integer tag.
        adapter.apply(
            DividerRendererView(),
            CoinPriceRendererView(),
            CoinProfitRendererView(),
            ChartRendererView(
                ChartTimeFrameConverter(),
                AssetActionHandler(this, 1),
                AssetActionHandler(this, 2),
            ),
            WalletAddressButtonRendererView(AssetActionRunner(this, 0)),
            HistoryButtonRendererView(AssetActionRunner(this, 1)),
            BalanceRendererView(),
            FrozenFundsRendererView(),
            HistoryHeaderRendererView(AssetActionRunner(this, 2)),
            HistoryOrderRendererView(AssetActionHandler(this, 3)),
            SubGroupRendererView()
        )

        binding.assetContentRecycleView.adapter = adapter
        // A null animator turns off the default item animations when the list changes.
        binding.assetContentRecycleView.itemAnimator = null

        // With the activity as lifecycle owner, each observer receives values only while the
        // activity is at least started, and it is removed on destroy.
        viewModel.titleText.observe(this, AssetActionHandler(this, 0))
        viewModel.errorEvent.observe(this, AssetActionHandler(this, 4))
        viewModel.rendererModels.observe(this, AssetActionHandler(this, 6))
        viewModel.actionList.observe(this, AssetActionHandler(this, 7))
        viewModel.loadingState.observe(this, AssetActionHandler(this, 8))
        viewModel.walletAddressEvent.observe(this, AssetActionHandler(this, 9))
        viewModel.statusText.observe(this, AssetActionHandler(this, 10))
        viewModel.routeEvent.observe(this, AssetActionHandler(this, 11))

        // Added after all observers are attached, so lifecycle events reach the view model from
        // this point on.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Called by BaseActivity. It wraps the launcher registered above.
     */
    override fun initialize() {
        router = AssetRouter(resultLauncher)
    }

    companion object
}
