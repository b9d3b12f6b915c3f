/*
 * Shows the legacy screen for resetting Google Authenticator protection with a restore key. The
 * activity passes the trimmed key to the view model and reacts to three LiveData streams. The
 * loading flag swaps the progress bar for the button, errors become toasts, and a success event
 * opens the final screen and closes this one. The button stays disabled while the trimmed input is
 * empty.
 */
package io.zalsarix.feature.twofa.impl.presentation.legacy.reset

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.casheron.R

import io.zalsarix.feature.twofa.impl.databinding.ActivityLegacyTwoFaDisableGoogleBinding
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.view.InputUtils
import io.zalsarix.lib.common.view.setSafeOnClickListener

import kotlin.LazyThreadSafetyMode

class TwoFADisableGAActivity : BaseActivity() {


    /**
     * NONE mode skips synchronization; in this class the binding is touched only from lifecycle
     * and UI callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLegacyTwoFaDisableGoogleBinding.inflate(layoutInflater) }

    val viewModel: TwoFADisableGAViewModel by viewModels(factoryProducer = { TwoFADisableGAViewModel.factory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        BaseActivity.setupWindow(this)

        binding.restoreButton.setSafeOnClickListener {
            viewModel.reset(InputUtils.trimmedText(binding.restoreKeyEditText))
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.restoreKeyEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Re-checked after every edit, so input made only of whitespace keeps the button
                // disabled.
                binding.restoreButton.isEnabled = InputUtils.trimmedText(binding.restoreKeyEditText).isNotEmpty()
            }
        })
        // Sets the initial state, because the watcher fires only on later changes.
        binding.restoreButton.isEnabled = InputUtils.trimmedText(binding.restoreKeyEditText).isNotEmpty()

        viewModel.isLoading.observe(this, Observer {
            binding.progressBar.isVisible = it
            // The button is hidden, not merely disabled, while loading, so it cannot be tapped
            // again until loading ends.
            binding.restoreButton.isVisible = !it
        })

        viewModel.errorEvent.observe(this, Observer {
            // A JsonRpcError1Exception shows its own message, a JsonRpcHttpException is ignored,
            // and any other error shows the generic io_error text.
            when (it) {
                is JsonRpcError1Exception -> toast(it.message)
                is JsonRpcHttpException -> Unit
                else -> toast(R.string.io_error)
            }
        })

        viewModel.successEvent.observe(this, Observer {
            TwoFADisableGAFinallyActivity.present(this)
            finish()
        })
    }

    companion object
}
