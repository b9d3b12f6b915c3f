package io.zalsarix.feature.user.impl.presentation.recovery

import io.zalsarix.feature.support.api.di.SupportFeatureApi
import io.zalsarix.feature.user.impl.presentation.activation.ActivationActivity
import io.zalsarix.lib.android.FeatureUtils
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.widget.doAfterTextChanged
import com.casheron.R
import io.zalsarix.feature.user.impl.databinding.ActivityRecoveryPasswordBinding
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.design.system.presentation.compose.custom.WarningMessage
import io.zalsarix.lib.design.system.presentation.theme.ZalsarixThemeWithNullableFlag
import io.zalsarix.lib.common.view.setSafeOnClickListener

class RecoveryPasswordActivity: BaseActivity() {

    val viewModel: RecoveryPasswordViewModel by viewModels { RecoveryPasswordViewModel.Factory }
    /**
     * NONE is enough because the binding is only touched from main-thread callbacks. It is
     * inflated on first use in onCreate.
     */
    val binding: ActivityRecoveryPasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRecoveryPasswordBinding.inflate(layoutInflater)
    }


    companion object {
        /**
         * Must stay equal to KEY_LOGIN in RecoveryPasswordViewModel, which loads the login under
         * the same key.
         */
        private const val KEY_LOGIN = "KEY_LOGIN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setEdgeToEdgeLayout()
        setContentView(binding.root)
        initViews()
        initObservers()
        lifecycle.addObserver(viewModel)
    }

    /**
     * Initializes all LiveData observers for the ViewModel.
     * Handles login state and error display.
     */
    private fun initObservers() {
        with(viewModel) {
            loadingEvent.observe(this@RecoveryPasswordActivity, ::onLoadingReceived)
            messageEvent.observe(this@RecoveryPasswordActivity, ::onMessageReceived)
            errorEvent.observe(this@RecoveryPasswordActivity, ::onErrorReceived)
            loginEvent.observe(this@RecoveryPasswordActivity, ::onLoginReceived)
            fillFieldsEvent.observe(this@RecoveryPasswordActivity, ::onFillFieldsReceived)
        }
    }

    /**
     * Sets up all listeners for user interactions.
     * Includes back button, continue button, help button and login text field.
     */
    private fun initViews() {
        with(binding) {
            backButton.setOnClickListener { finish() }

            continueButton.setSafeOnClickListener { resetPassword() }

            helpButton.setSafeOnClickListener { navigateToHelp() }

            loginTextInputEditText.doAfterTextChanged {
                // A null Editable is passed as "" and never as null. The view model falls back to
                // EXTRA_LOGIN only on null, so a cleared field keeps the extra from coming back.
                viewModel.savedStateHandle[KEY_LOGIN] = it?.toString().orEmpty()
            }
            loginTextInputEditText.setOnEditorActionListener(mSearchAction)

            loginTextInputLayout.setHint(R.string.registration_phone_hint)

            with(zalsarixOrangeTextField) {
                setContent { ZalsarixThemeWithNullableFlag(false) { WarningMessage(stringResource(R.string.new_password_notification), Modifier.fillMaxWidth()) } }
            }
        }
    }

    private fun resetPassword() {
        viewModel.resetPassword()
    }

    private fun navigateToHelp() {
        FeatureUtils.getFeature(this, SupportFeatureApi::class.java).supportFeatureLauncher.launch()
    }

    /** IME action handler for the login field. */
    private val mSearchAction = TextView.OnEditorActionListener { _, actionId: Int, _ ->
        if (actionId == EditorInfo.IME_ACTION_GO) {
            resetPassword()
            return@OnEditorActionListener true
        }
        false
    }

    private fun onMessageReceived(message: String) {
        // The message is the login the reset code went to: enter the code next.
        showMessageDialog(message) {
            ActivationActivity.start(this, message, null)
        }
    }

    private fun onLoginReceived(login: String) {
        with(binding) {
            loginTextInputEditText.run {
                setText(login)
            }
        }
    }

    private fun onLoadingReceived(isLoading: Boolean) {
        with(binding) {
            // The field and button stay disabled while a request runs, so the login cannot change
            // and no second reset starts.
            if (isLoading) {
                circularProgressIndicator.visibility = View.VISIBLE
                loginTextInputEditText.isEnabled = false
                continueButton.isEnabled = false
            } else  {
                circularProgressIndicator.visibility = View.GONE
                loginTextInputEditText.isEnabled = true
                continueButton.isEnabled = true
            }
        }
    }

    /**
     * Handles error messages from the ViewModel.
     * Shows the error message on the login field.
     */
    private fun onErrorReceived(error: Throwable) {
        // A null message clears any shown error instead of showing one.
        binding.loginTextInputLayout.error = error.message
    }

    /**
     * Handles the fill-fields event from the ViewModel.
     * Shows the message as the login field error.
     */
    private fun onFillFieldsReceived(@StringRes message: Int) {
        // message is a string resource id, resolved to text here.
        binding.loginTextInputLayout.error = getString(message)
    }
}
