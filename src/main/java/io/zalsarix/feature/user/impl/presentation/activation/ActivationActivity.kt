/*
 * Runs the account activation screen, where the user types or pastes a PIN, asks for a new code or
 * opens support. Clicks and PIN entry go to ActivationViewModel, and the activity renders that
 * view model's LiveData. State sets the fields and the resend label for each attempt, countdowns
 * keep that label current, and one-off events show top toasts or open the root, password reset or
 * support screens.
 */
package io.zalsarix.feature.user.impl.presentation.activation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.casheron.R
import io.zalsarix.feature.root.api.di.RootFeatureApi
import io.zalsarix.feature.support.api.di.SupportFeatureApi
import io.zalsarix.feature.user.impl.presentation.reset.ResetPasswordActivity
import io.zalsarix.feature.user.impl.presentation.activation.models.ActivationState
import io.zalsarix.lib.android.FeatureUtils
import io.zalsarix.lib.common.view.ClipboardUtils
import io.zalsarix.feature.user.impl.databinding.ActivityActivationBinding
import io.zalsarix.lib.android.notifications.areNotificationsEnabled
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.core.di.FeatureContainer

class ActivationActivity : BaseActivity() {

    /**
     * Inflated on first use in onCreate. Skipping thread locking fits because every access here
     * runs on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityActivationBinding.inflate(layoutInflater)
    }

    private val viewModel: ActivationViewModel by viewModels { ActivationViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setEdgeToEdgeLayout()
        setContentView(binding.root)

        binding.backButton.setOnClickListener { finish() }
        // Each PIN the field reports as entered goes straight to the view model to be confirmed.
        binding.activationPinEditText.setOnPinEnteredListener {
            viewModel.confirm(it)
        }
        binding.helpButton.setSafeOnClickListener { viewModel.onHelpClick() }
        binding.resendButton.setSafeOnClickListener { viewModel.resend() }
        binding.pasteButton.setSafeOnClickListener { viewModel.onPasteClick() }

        viewModel.stateData.observe(this) { state ->
            // The view model's ActivationState: PIN entry, progress, and resend only once the code may be sent again.
            if (state is ActivationState) { binding.activationPinEditText.isEnabled = state.isInputEnabled; binding.progressIndicator.isVisible = state.isProgressIndicatorVisible; binding.resendButton.isEnabled = state.isRepeatButtonVisible }
            if (state is ActivationViewState.ActivationRequestResult) {
                // Attempts 1 and 2 pick the again label, attempt 3 the repeat label and attempt 4
                // the cancel label.
                binding.resendButton.text =
                    getString(
                        when (state.attemptCounter) {
                            in 1..<MAX_ATTEMPT_COUNTER -> R.string.activation_again
                            MAX_ATTEMPT_COUNTER -> R.string.activation_repeat_again
                            MAX_ATTEMPT_COUNTER + 1 -> R.string.activation_cancel
                            else -> 0
                        },
                    )

                // From the third attempt on, help, the PIN field and the repeat message are
                // hidden, so no PIN can be entered any more.
                if (state.attemptCounter >= MAX_ATTEMPT_COUNTER) {
                    binding.helpButton.isVisible = false
                    binding.activationPinEditText.isVisible = false
                    binding.repeatMessageTextView.isVisible = false
                } else {
                    binding.helpButton.isVisible = true

                    binding.activationPinEditText.isVisible = true
                    // Once the PIN countdown has run out, the keyboard closes while the field
                    // stays visible.
                    if (state.pinSecondsCounter <= 0) {
                        binding.activationPinEditText.hideKeyboard()
                    }

                    binding.repeatMessageTextView.isVisible = false
                    binding.repeatMessageTextView.text = ""
                }
            }
        }

        viewModel.messageEvent.observe(this) {
            // Each message event is a pair of text and style, and only ERROR picks the red colour
            // string.
            val s =
                if (it.second == ActivationMessageStyle.ERROR) {
                    RED_COLOR
                } else {
                    BLACK_COLOR
                }
            val sp1 = SpannableString(it.first)
            sp1.setSpan(
                ForegroundColorSpan(Color.parseColor(s)),
                0,
                sp1.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            val sb = StringBuilder()
            sb.append(sp1)
            Toast.makeText(
                this,
                sb.toString(),
                Toast.LENGTH_LONG,
            ).apply {
                // The toast sits near the top of the screen. On API 30 and up it is a sixth of the
                // screen height down, so a 2400 px screen gives 400 px; below that it uses a fixed
                // 200 px.
                setGravity(
                    Gravity.TOP or Gravity.CENTER,
                    0,
                    if (Build.VERSION.SDK_INT >= 30) {
                        resources.displayMetrics.heightPixels / 6
                    } else {
                        VH_HIGH
                    },
                )
            }.show()
        }

        // Finishing activation opens the root feature through the launcher that the application
        // provides as a FeatureContainer.
        viewModel.finishEvent.observe(this) {
            (applicationContext as FeatureContainer)
                .getFeature(RootFeatureApi::class.java)
                .launcher
                .launch(this, true)
        }

        // The event's login and reset token go to the reset screen, and this activity stays on the
        // back stack beneath it.
        viewModel.resetPasswordEvent.observe(this) {
            startActivity(
                Intent(this, ResetPasswordActivity::class.java)
                    .putExtra("EXTRA_LOGIN", it.login)
                    .putExtra("EXTRA_RESET_TOKEN", it.resetToken),
            )
        }

        // An error without a localized message falls back to the generic error string and is shown
        // in the same top toast as messages.
        viewModel.errorEvent.observe(this) {
            val sp1 =
                SpannableString(
                    it.localizedMessage
                        ?: getString(R.string.error_exception_message),
                )
            sp1.setSpan(
                ForegroundColorSpan(Color.parseColor(RED_COLOR)),
                0,
                sp1.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            val sb = StringBuilder()
            sb.append(sp1)
            Toast
                .makeText(
                    this,
                    sb.toString(),
                    Toast.LENGTH_LONG,
                ).apply {
                    setGravity(
                        Gravity.TOP or Gravity.CENTER,
                        0,
                        if (Build.VERSION.SDK_INT >= 30) {
                            resources.displayMetrics.heightPixels / 6
                        } else {
                            VH_HIGH
                        },
                    )
                }.show()
            // Clearing the PIN after an error lets the user type a fresh code without first
            // deleting the rejected one.
            binding.activationPinEditText.setText("")
        }

        // Both counters are in seconds. White text means neither countdown is running; while
        // either one runs, the text turns black and the label is rewritten.
        viewModel.countdownText.observe(this) { (pinSecondsCounter, emailSecondsCounter) ->
            if (pinSecondsCounter <= 0 && emailSecondsCounter <= 0) {
                binding.resendButton.setTextColor(getColor(R.color.white))
            } else {
                // Formatted as mm:ss, so 75 seconds becomes 01:15.
                val s = pinSecondsCounter.convertTimeMinSecDate()
                val s2 = emailSecondsCounter.convertTimeMinSecDate()
                binding.resendButton.setTextColor(getColor(R.color.black))
                // Once the email countdown is over the again label is used, otherwise the
                // countdown label. Both receive the two times as format arguments.
                binding.resendButton.text =
                    binding.resendButton.context
                        .getString(
                            if (emailSecondsCounter <= 0L) {
                                R.string.activation_again
                            } else {
                                R.string.activation_resend_action_countdown
                            },
                            s,
                            s2,
                        ).trim()
            }
        }

        viewModel.loadingData.observe(this) { }

        viewModel.pasteEvent.observe(this) {
            // Pastes clipboard text into the PIN field, passing along the remote PIN length
            // resource.
            ClipboardUtils.pasteFromClipboard(binding.activationPinEditText, resources.getInteger(R.integer.pin_remote_length))
        }
        viewModel.helpEvent.observe(this) {
            // Help opens the support feature's launcher, looked up through FeatureUtils with this
            // activity.
            FeatureUtils.getFeature(this, SupportFeatureApi::class.java).supportFeatureLauncher.launch()
        }

        // Lets the view model, as a LifecycleObserver, receive this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(viewModel)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from system settings refreshes whether notifications
        // are enabled in the view model's saved state.
        viewModel.savedState["KEY_IS_NOTIFICATIONS_ENABLED"] = areNotificationsEnabled()
    }

    companion object {
        /**
         * Starts activation with no flags, so it stacks on the caller. A null password is put as a
         * null extra.
         */
        fun start(context: Context, login: String, password: String?) {
            val intent =
                Intent(
                    context,
                    ActivationActivity::class.java,
                ).apply {
                    putExtra("EXTRA_LOGIN", login)
                    putExtra("EXTRA_PASSWORD", password)
                }
            context.startActivity(intent)
        }

        /**
         * Attempt number at which the PIN field and help are hidden; one above it selects the
         * cancel label.
         */
        private const val MAX_ATTEMPT_COUNTER = 3
        private const val RED_COLOR = "#FFE53935"
        private const val BLACK_COLOR = "#FF000000"
        private const val VH_HIGH = 200
    }
}

/** Seconds as mm:ss, e.g. 59 gives "00:59". */
private fun Long.convertTimeMinSecDate() = "%02d:%02d".format(this / 60, this % 60)

/** Hides the soft keyboard this view has open. */
private fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}
