/*
 * Compose version of the asset screen. start() launches it with the asset code and name as extras.
 * onCreate enables edge-to-edge and hosts AssetScreen in ZalsarixTheme, with finish as its exit
 * action. The error, wallet-address and route events are observed here through
 * AssetRestyleCallback, and the view model joins the lifecycle last.
 */
package io.zalsarix.feature.coin.impl.presentation.asset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import io.zalsarix.feature.coin.impl.presentation.asset.support.AssetRouter
import io.zalsarix.lib.common.presentation.view.BaseActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme

internal class AssetActivityRestyle : BaseActivity() {

    companion object {
        /**
         * Uses the given context directly, so the new activity opens in that context's task.
         */
        fun start(context: Context, assetCode: String, assetName: String) {
            val intent = Intent(context, AssetActivityRestyle::class.java).apply {
                putExtra("EXTRA_ASSET_CODE", assetCode)
                putExtra("EXTRA_ASSET_NAME", assetName)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The factory is read lazily from AssetViewModel.factory on first access to viewModel.
     */
    val viewModel by viewModels<AssetViewModel>(factoryProducer = { AssetViewModel.factory })

    lateinit var router: AssetRouter

    /**
     * Forwards only a RESULT_OK result whose data has a SCANNER_FEATURE_RESULT string. A cancelled
     * result or a missing extra is dropped.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { if (it.resultCode == RESULT_OK) it.data?.getStringExtra("SCANNER_FEATURE_RESULT")?.let(viewModel::handleCoinUri) }


    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContent {
            // ::finish lets the composable close the activity.
            ZalsarixTheme { AssetScreen(viewModel, ::finish) }
        }

        // Each event gets a separate AssetRestyleCallback tag (0, 1, 2), and its invoke is bound
        // as the observer.
        viewModel.errorEvent.observe(this, AssetRestyleCallback(this, 0)::invoke)
        viewModel.walletAddressEvent.observe(this, AssetRestyleCallback(this, 1)::invoke)
        viewModel.routeEvent.observe(this, AssetRestyleCallback(this, 2)::invoke)

        lifecycle.addObserver(viewModel)
    }

    /**
     * Same router setup as the view-based screen, around this activity's own launcher.
     */
    override fun initialize() {
        router = AssetRouter(resultLauncher)
    }
}
