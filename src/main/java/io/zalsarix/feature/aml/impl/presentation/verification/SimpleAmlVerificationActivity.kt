/*
 * Hosts the simple verification screen by drawing edge to edge, building the view model through
 * its factory, and registering that view model as a lifecycle observer before setting the Compose
 * content.
 */
package io.zalsarix.feature.aml.impl.presentation.verification

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer

import io.zalsarix.lib.common.presentation.compose.BaseComposeActivity

class SimpleAmlVerificationActivity : BaseComposeActivity() {

    @JvmField val viewModel = viewModels<SimpleAmlVerificationViewModel>(factoryProducer = { SimpleAmlVerificationViewModel.FACTORY })


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Reading value here first creates the lazily built view model.
        lifecycle.addObserver(viewModel.value)
        setContent {
            VerificationContentLambda(this, 0).invoke(currentComposer, 0)
        }

    }

    companion object
}
