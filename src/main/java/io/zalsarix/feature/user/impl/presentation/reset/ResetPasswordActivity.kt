/*
 * Shows the new-password form of the reset flow and passes its input to ResetPasswordViewModel.
 * Each edit is trimmed, turned into a PasswordValidation and written to the view model, whose
 * observer enables the change button only for a valid value. The button sends the trimmed password
 * to resetPassword. Progress events show the spinner, errors open a dialog, and the posted login
 * is shown and handed to SignInActivity.
 */
package io.zalsarix.feature.user.impl.presentation.reset

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import com.casheron.R as resR
import com.google.android.material.snackbar.Snackbar
import io.zalsarix.feature.support.api.di.SupportFeatureApi
import io.zalsarix.feature.user.impl.databinding.ActivityResetPasswordBinding
import io.zalsarix.feature.user.impl.presentation.login.SignInActivity
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.presentation.view.models.EdgeBottomPadding
import io.zalsarix.lib.common.view.InputUtils
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.entity.models.PasswordValidation
import kotlin.LazyThreadSafetyMode

class ResetPasswordActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; no locking is used because
     * only the main thread reads it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityResetPasswordBinding.inflate(layoutInflater) }

    /**
     * The factory builds the view model from this activity's intent extras, so the launching
     * intent must carry EXTRA_LOGIN and EXTRA_RESET_TOKEN.
     */
    private val viewModel: ResetPasswordViewModel by viewModels { ResetPasswordViewModel.factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeBottomPadding(EdgeBottomPadding.ZERO)
        setEdgeToEdgeLayout()
        setContentView(binding.root)
        // Only the top action bar is padded for system bars and cutouts; its bottom padding stays
        // 0, and the insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.actionLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val displayCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
            view.updatePadding(
                left = systemBars.left + displayCutout.left,
                top = systemBars.top + displayCutout.top,
                right = systemBars.right + displayCutout.right,
                bottom = 0
            )
            insets
        }

        with(binding) {
            backButton.setOnClickListener { this@ResetPasswordActivity.finish() }
            helpButton.setSafeOnClickListener { FeatureUtils.getFeature(this@ResetPasswordActivity, SupportFeatureApi::class.java).supportFeatureLauncher.launch() }
            passwordTextInputLayout.setHint(resR.string.auth_password)
            changePasswordButton.setSafeOnClickListener { viewModel.resetPassword(InputUtils.toTrimmedString(passwordTextInputEditText.text)) }
            passwordTextInputEditText.doAfterTextChanged {
                viewModel.passwordValidation.value =
                    PasswordValidation.create(InputUtils.toTrimmedString(it))
            }
        }

        viewModel.passwordValidation.observe(this) { validation ->
            binding.changePasswordButton.isEnabled = validation.isValid
        }

        viewModel.messageEvent.observe(this) { message ->
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
            // message is the login posted on success; it goes to sign-in under the same
            // EXTRA_LOGIN key this screen was opened with, and this activity is not finished.
            startActivity(Intent(this, SignInActivity::class.java).putExtra("EXTRA_LOGIN", message))
        }

        // The error's own message (an expired reset token, maintenance, no connection), as the compiled twin shows it.
        viewModel.errorEvent.observe(this) { error ->
            ErrorUtils.showErrorDialog(this, error)
        }

        viewModel.progressEvent.observe(this) { state ->
            with(binding) {
                circularProgressIndicator.isVisible = state
                // Locks the button while a request runs so the same password cannot be sent again
                // meanwhile.
                changePasswordButton.isEnabled = !state
            }
        }

        // Seeds validation from the current field text so the button's enabled state is set before
        // the first edit.
        viewModel.passwordValidation.value =
            PasswordValidation.create(InputUtils.toTrimmedString(binding.passwordTextInputEditText.text))
    }

    companion object
}
