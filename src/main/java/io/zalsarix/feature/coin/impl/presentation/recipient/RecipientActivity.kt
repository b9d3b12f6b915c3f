/*
 * Takes a recipient address typed by the user and hands it to the view model, which checks KYC
 * before any transfer starts. The activity then reacts to what the view model publishes. Errors
 * appear under the address field, the loading flag shows or hides the progress indicator, and the
 * title event sets the toolbar text. A blocked KYC status opens the KYC flow, and transfer
 * arguments open a transfer screen.
 */
package io.zalsarix.feature.coin.impl.presentation.recipient

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.casheron.R
import io.zalsarix.feature.coin.impl.databinding.ActivityRecipientBinding
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.view.setSafeOnClickListener
import kotlin.LazyThreadSafetyMode
import io.zalsarix.feature.coin.impl.models.Recipient
import io.zalsarix.feature.coin.impl.presentation.input.TransferInputActivity
import io.zalsarix.feature.coin.impl.presentation.send.inner.view.InnerTransferActivity
import io.zalsarix.feature.coin.impl.toggle.ComposeInnerTransferToggle
import io.zalsarix.feature.kyc.api.di.KycFeatureApi
import io.zalsarix.feature.toggle.api.utils.isToggleEnabled
import io.zalsarix.lib.core.di.FeatureContainer

class RecipientActivity : BaseActivity() {

    companion object

    /**
     * Inflation waits until setContentView first reads the binding; NONE skips locking because the
     * views are only used on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRecipientBinding.inflate(layoutInflater)
    }

    /**
     * The default SavedStateHandle is seeded from this activity's intent extras, so the launching
     * intent must carry the coin code and name the view model reads, or creation fails.
     */
    private val viewModel: RecipientViewModel by viewModels { RecipientViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        BaseActivity.applyNavigationBarPadding(this)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.addressInputLayout.hint = getString(R.string.user_login_input_hint)

        // Any edit clears the error left by a failed check, so it does not stay under new input.
        binding.addressEditText.doAfterTextChanged {
            binding.addressInputLayout.error = null
        }

        binding.continueButton.setSafeOnClickListener {
            // Null text becomes an empty string; the address is not validated here before the KYC
            // check runs.
            viewModel.onRecipientSelected(Recipient.Address(binding.addressEditText.text?.toString().orEmpty()))
        }

        viewModel.errors.observe(this) {
            binding.addressInputLayout.error = it.message
        }

        // The feature toggle picks the screen; both receive the same TransferArguments, the older
        // one under the "EXTRA_ARGUMENTS" extra.
        viewModel.transferArguments.observe(this) { transferArguments ->
            val sendIntent = if (isToggleEnabled(ComposeInnerTransferToggle)) {
                TransferInputActivity.createIntent(this, transferArguments)
            } else {
                Intent(this, InnerTransferActivity::class.java).putExtra("EXTRA_ARGUMENTS", transferArguments)
            }
            startActivity(sendIntent)
        }

        viewModel.kycStatus.observe(this) { status ->
            (application as FeatureContainer).getFeature(KycFeatureApi::class.java).launcher.launchWithStatus(this, status)
        }

        viewModel.loading.observe(this) {
            binding.progressIndicator.isVisible = it
        }

        viewModel.titleEvent.observe(this) {
            binding.toolbar.title = it.toString()
        }

        lifecycle.addObserver(viewModel)
    }

}
