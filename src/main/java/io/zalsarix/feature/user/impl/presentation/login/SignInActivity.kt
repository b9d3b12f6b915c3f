/*
 * Sign-in screen that lays out edge to edge and writes the trimmed login, and whether
 * notifications are enabled, into the view model's saved state. Clicks and most view model events
 * go to SignInEventHandler instances built with different integers. A successful login hands off
 * to the root feature's launcher, and the open event starts activation with the login and password
 * currently typed. The view model is added as a lifecycle observer only after every LiveData
 * observer is attached.
 */
package io.zalsarix.feature.user.impl.presentation.login

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import com.casheron.R
import io.zalsarix.feature.root.api.di.RootFeatureApi
import io.zalsarix.feature.user.impl.databinding.ActivitySignInBinding
import io.zalsarix.feature.user.impl.presentation.activation.ActivationActivity
import io.zalsarix.lib.android.notifications.areNotificationsEnabled
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.common.view.toTrimmedString
import io.zalsarix.lib.core.di.FeatureContainer
import kotlin.LazyThreadSafetyMode

class SignInActivity : BaseActivity() {

    /**
     * Created lazily without synchronization, so it must only be read from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySignInBinding.inflate(layoutInflater)
    }

    @get:JvmName("getViewModel")
    internal val viewModel by viewModels<SignInViewModel> { SignInViewModel.Factory }

    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires. Results go to a SignInResultListener.
     */
    val twoFaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SignInResultListener(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setEdgeToEdgeLayout()

        setContentView(binding.root)

        // A second SignInResultListener instance handles window insets for actionLayout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.actionLayout, SignInResultListener(this))

        binding.backButton.setOnClickListener(SignInBackClickListener(this))
        binding.helpButton.setSafeOnClickListener(SignInEventHandler(this, 7))

        binding.loginTextInputLayout.setHint(R.string.registration_phone_hint)
        // Stores every edit, trimmed, under KEY_LOGIN. The password field has no such listener and
        // is read directly when activation opens.
        binding.loginTextInputEditText.doAfterTextChanged {
            viewModel.savedStateHandle[KEY_LOGIN] = it.toTrimmedString()
        }
        binding.passwordTextInputLayout.setHint(R.string.auth_password)

        binding.signInButton.setSafeOnClickListener(SignInEventHandler(this, 0))
        binding.forgotPasswordButton.setSafeOnClickListener(SignInEventHandler(this, 1))

        viewModel.loadingEvent.observe(this, SignInEventHandler(this, 2))
        viewModel.errorEvent.observe(this, SignInEventHandler(this, 3))
        viewModel.loginSuccessEvent.observe(this) {
            (applicationContext as FeatureContainer).getFeature(RootFeatureApi::class.java).launcher.launch(this, true)
        }
        viewModel.twoFaTypeEvent.observe(this, SignInEventHandler(this, 4))
        viewModel.openEvent.observe(this) {
            // Both fields are read when the event fires, so activation receives the text on screen
            // rather than the saved state.
            val login = binding.loginTextInputEditText.text.toTrimmedString()
            val password = binding.passwordTextInputEditText.text.toTrimmedString()
            ActivationActivity.start(this, login, password)
        }
        viewModel.loginEvent.observe(this, SignInEventHandler(this, 5))
        viewModel.messageEvent.observe(this, SignInEventHandler(this, 6))

        // Added last, so the view model receives lifecycle callbacks only after every observer
        // above is in place.
        lifecycle.addObserver(viewModel)
    }

    override fun onStart() {
        super.onStart()
        // Refreshed on every start, so a change made in system settings while the screen was
        // stopped is picked up on return.
        viewModel.savedStateHandle[KEY_IS_NOTIFICATIONS_ENABLED] = areNotificationsEnabled()
    }

    companion object {
        private const val KEY_LOGIN = "KEY_LOGIN"
        private const val KEY_IS_NOTIFICATIONS_ENABLED = "KEY_IS_NOTIFICATIONS_ENABLED"
    }
}
