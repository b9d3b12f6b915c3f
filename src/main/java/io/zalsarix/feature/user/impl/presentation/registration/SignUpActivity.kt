/*
 * Runs the sign-up screen: it inflates the layout, wires the login and password fields and the
 * buttons, and reflects view-model state back into the views. A text change in either field, and
 * every resume, sends both trimmed values to updateValidation. Its LiveData results enable or
 * disable the submit button and select the four rule indicators. Credentials, success and error
 * emissions are routed back into this screen. An error re-enables the button, hides the progress
 * indicator and opens a dialog.
 */
package io.zalsarix.feature.user.impl.presentation.registration

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import com.casheron.R
import androidx.core.view.updatePadding
import io.zalsarix.feature.user.impl.databinding.ActivitySignUpBinding
import io.zalsarix.lib.android.KeyboardVisibilityListener
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.common.view.toTrimmedString
import io.zalsarix.lib.common.view.trimmedText

internal class SignUpActivity : BaseActivity() {

    /**
     * Unsynchronized lazy, so its first access must come from one thread; here that is
     * setContentView in onCreate.
     */
    val binding: ActivitySignUpBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySignUpBinding.inflate(layoutInflater)
    }

    val viewModel: SignUpViewModel by viewModels { SignUpViewModel.viewModelFactory }

    @JvmField var pendingNavigation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setEdgeToEdgeLayout()
        setContentView(binding.root)

        // Bottom padding is the offset dimension plus the inset bottom while the queried type is
        // not visible, and the offset alone while it is visible. For example, a 150px offset with
        // a 48px inset gives 198px when not visible and 150px when visible. Returning the insets
        // unconsumed lets dispatch continue.
        ViewCompat.setOnApplyWindowInsetsListener(binding.actionLayout) { v, i -> v.updatePadding(bottom = resources.getDimensionPixelSize(R.dimen.offset_54dp) + if (i.isVisible(8)) 0 else i.getInsets(7).bottom); i }

        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.helpButton.setSafeOnClickListener { SignUpEventHandler(this, 3).invoke(it) }

        binding.loginTextInputLayout.setHint(R.string.registration_phone_hint)
        binding.loginTextInputEditText.onFocusChangeListener = SignUpFocusListener(this, 0)

        binding.passwordTextInputLayout.setHint(R.string.auth_password)
        binding.passwordTextInputEditText.onFocusChangeListener = SignUpFocusListener(this, 1)

        binding.signUpButton.setSafeOnClickListener { SignUpEventHandler(this, 4).invoke(it) }

        // Each watcher pairs its own fresh text with the other field's current text, so validation
        // always sees both values whichever field changed.
        binding.passwordTextInputEditText.doAfterTextChanged { passwordEdit ->
            viewModel.updateValidation(
                email = binding.loginTextInputEditText.trimmedText,
                password = passwordEdit.toTrimmedString()
            )
        }
        binding.loginTextInputEditText.doAfterTextChanged { emailEdit ->
            viewModel.updateValidation(
                email = emailEdit.toTrimmedString(),
                password = binding.passwordTextInputEditText.trimmedText
            )
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(
                binding.root,
                supportFragmentManager,
                SignUpEventHandler(this, 5)
            )
        )

        // The button is enabled only while the view model reports a non-blank email and a valid
        // password.
        viewModel.canSubmit.observe(this) { canSubmit ->
            binding.signUpButton.isEnabled = canSubmit

        }
        // Selected state marks each password rule as met; it is recomputed on every edit.
        viewModel.passwordValidation.observe(this) { validation ->
            binding.lowerCaseCharTextView.isSelected = validation.lowerCaseChar
            binding.upperCaseCharTextView.isSelected = validation.upperCaseChar
            binding.anyDigitTextView.isSelected = validation.anyDigit
            binding.minLengthTextView.isSelected = validation.minimumLength
        }
        viewModel.credentials.observe(this) { credentials ->
            SignUpEventHandler(this, 0).invoke(credentials)
        }
        // Resets the loading state so the user can submit again after dismissing the dialog.
        viewModel.errorEvent.observe(this) { error ->
            binding.signUpButton.isEnabled = true
            binding.circularProgressIndicator.visibility = View.GONE
            ErrorUtils.showErrorDialog(this, error)
        }
        viewModel.successEvent.observe(this) { event ->
            SignUpEventHandler(this, 2).invoke(event)
        }
    }

    /**
     * Recomputes from the text the fields hold now, so the button and indicators match the fields
     * whenever the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateValidation(
            email = binding.loginTextInputEditText.trimmedText,
            password = binding.passwordTextInputEditText.trimmedText
        )
    }

    companion object
}
