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

class RecipientActivity : BaseActivity() {

    companion object

    /**
     * Created without synchronization; it is only touched from the main thread, and its first use
     * in onCreate inflates the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRecipientBinding.inflate(layoutInflater)
    }

    private val viewModel: RecipientViewModel by viewModels { RecipientViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyNavigationBarPadding(this)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.recipientTextInputLayout.hint = getString(R.string.user_login_input_hint)

        // Any edit clears the previous error, so a message from the last attempt does not stay
        // under new input.
        binding.recipientTextInputEditText.doAfterTextChanged {
            binding.recipientTextInputLayout.error = null
        }

        binding.continueButton.setSafeOnClickListener {
            // The field's text can be null; an empty string is passed instead.
            viewModel.onContinueClick(binding.recipientTextInputEditText.text?.toString().orEmpty())
        }

        viewModel.errors.observe(this) {
            binding.recipientTextInputLayout.error = it.message
        }

        // The send screen class comes from the "coin" feature lookup; coin code, name and
        // recipient travel as intent extras.
        viewModel.transferArguments.observe(this) { transferArguments ->
            val sendIntent = Intent(
                applicationContext,
                (findDependentFeature("coin") as CoinFeatureApi).getSendIntent()
            ).apply {
                putExtra(SendActivity.EXTRA_COIN_CODE, transferArguments.coinCode)
                putExtra(SendActivity.EXTRA_COIN_NAME, transferArguments.coinName)
                putExtra(SendActivity.EXTRA_RECIPIENT, transferArguments.recipientToString())
            }
            startActivity(sendIntent)
        }

        // A status without its own message still shows the dialog, using the generic KYC title.
        viewModel.kycStatus.observe(this) { status ->
            KycErrorDialog.show(
                this,
                supportFragmentManager,
                "kyc_dialog",
                status.message ?: getString(R.string.user_profile_kyc_status_title)
            )
        }

        viewModel.loading.observe(this) {
            binding.circularProgressIndicator.isVisible = it
        }

        viewModel.titleEvent.observe(this) {
            binding.toolbar.title = it.toString()
        }

        // Lets the view model receive this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
    }

}
