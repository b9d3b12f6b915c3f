package io.zalsarix.feature.aml.impl.presentation.verification

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels

import app.lazy.LazyFeatureProvider

import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class SimpleAmlVerificationActivity : BaseComposeActivity() {

    /**
     * The factory comes from the lazily provided AML feature; the view model outlives
     * configuration changes.
     */
    private val viewModel: SimpleAmlVerificationViewModel by viewModels(factoryProducer = { LazyFeatureProvider.getAmlFeature().amlVerificationViewModelFactory() })


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Lets the view model react to this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        setContent {
            AmlVerification(
                onBackClicked = this::finish,
                viewModel = viewModel
            )
        }

    }

    companion object
}
