/*
 * Hosts the transfer input screen. createIntent packs the transfer arguments into the launch
 * intent. The activity gets its view model from a factory and sets its Compose content. That
 * content receives the view model state, the collected loading state, an event handler and a
 * router.
 */
package io.zalsarix.feature.coin.impl.presentation.input

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels

import io.zalsarix.feature.coin.impl.models.TransferArguments
import io.zalsarix.feature.coin.impl.presentation.input.support.TransferRouter
import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixTheme
import androidx.compose.runtime.collectAsState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class TransferInputActivity : BaseComposeActivity() {
    companion object {
        fun createIntent(
            context: Context,
            arguments: TransferArguments
        ): Intent = Intent(context, TransferInputActivity::class.java).apply {
            // Whatever reads the arguments must use this same key, and TransferArguments must be
            // storable as an Intent extra.
            putExtra("EXTRA_ARGUMENTS", arguments)
        }
    }

    internal val viewModel: TransferInputViewModel by viewModels { TransferInputViewModel.Factory }

    /**
     * The handler receives a lambda, not the view model, so the lazy viewModels delegate is read
     * only when the handler calls it, not while the activity is built.
     */
    private val navigationCallback = TransferInputEventHandler { viewModel }

    private val router = TransferRouter(
        activity = this, presenter = navigationCallback
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This first access creates the view model through the factory and lets it observe this
        // activity's lifecycle events.
        lifecycle.addObserver(viewModel)

        enableEdgeToEdge()

        setContent(content = { ZalsarixTheme { TransferInputScreen(viewModel.state, getLoadingState().collectAsState(), navigationCallback, router) } })
    }
}
