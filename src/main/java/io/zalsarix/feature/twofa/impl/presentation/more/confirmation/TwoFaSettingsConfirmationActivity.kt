/*
 * Asks the user for a confirmation code for a two-factor change and reports the outcome to the
 * caller. The extras written by createIntent give the type, whether enabling or disabling is being
 * confirmed, and the phone and email. onCreate reads them before anything else, because pinLength
 * and the title depend on type. The action button becomes enabled only when the trimmed code
 * reaches full length, and pressing it hands the code and the extras to the view model. The view
 * model's loading state swaps the button for a progress indicator, its error event shows a dialog,
 * and its success event finishes with RESULT_OK.
 */
package io.zalsarix.feature.twofa.impl.presentation.more.confirmation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.casheron.R
import io.zalsarix.exception.RestException
import io.zalsarix.feature.twofa.impl.databinding.ActivityTwofaConfirmationBinding
import io.zalsarix.lib.common.presentation.ErrorUtils
import io.zalsarix.lib.common.presentation.view.BaseActivity
import io.zalsarix.lib.common.view.InputUtils
import io.zalsarix.lib.common.view.ClipboardUtils
import io.zalsarix.feature.twofa.impl.presentation.more.google.view.TwoFADisableGAActivity
import io.zalsarix.lib.common.view.setSafeOnClickListener
import io.zalsarix.lib.core.essential.panic

/**
 * Активность для подтверждения настроек 2FA.
 */
class TwoFaSettingsConfirmationActivity : BaseActivity() {

        /**
         * Тип 2FA.
         */
        private var type: Int = TwoFaType.UNKNOWN

        /**
         * Подтверждается ли включение 2FA (иначе — отключение).
         */
        private var confirmationRequired: Boolean = true

        /**
         * Email.
         */
        private var email: String? = null

        /**
         * Телефон.
         */
        private var phone: String? = null

        /**
         * Длина PIN-кода.
         */
        private val pinLength: Int by lazy(LazyThreadSafetyMode.NONE) {
                // The lazy is not thread-safe and is computed once. It must first be read after
                // type is set in onCreate, or the remote length would stick. For example, type 3
                // uses the Google Authenticator length, while types 1 and 2 use the remote length.
                resources.getInteger(if (type == TwoFaType.GOOGLE_AUTHENTICATOR) R.integer.pin_ga_code_length else R.integer.pin_remote_length)
        }

        /**
         * View model of two fa settings screen.
         */
        private val viewModel: TwoFaSettingsConfirmationViewModel by viewModels { TwoFaSettingsConfirmationViewModel.viewModelFactory }

        /**
         * Binding представления.
         */
        private val binding: ActivityTwofaConfirmationBinding by lazy(LazyThreadSafetyMode.NONE) {
                ActivityTwofaConfirmationBinding.inflate(layoutInflater)
        }

        override fun onCreate(bundle: Bundle?) {
                super.onCreate(bundle)
                // Setting the root view first makes it the view that every later binding call
                // changes.
                setContentView(binding.root)
                applyNavigationBarPadding(this)

                // A missing extra yields UNKNOWN (0), which the title switch below handles. A
                // missing activation flag defaults to true, which means enabling.
                type = intent.getIntExtra(EXTRA_TYPE, TwoFaType.UNKNOWN)
                confirmationRequired =
                        intent.getBooleanExtra(EXTRA_ACTIVATION_CONFIRMATION, true)
                // Either value may be null and is passed unchanged to verifyCode.
                email = intent.getStringExtra(EXTRA_EMAIL)
                phone = intent.getStringExtra(EXTRA_PHONE)

                // Back goes through the dispatcher, so registered callbacks run and, with no
                // result set, the caller gets the default RESULT_CANCELED.
                binding.toolbarView.setNavigationOnClickListener { this.onBackPressedDispatcher.onBackPressed() }
                binding.pinEditText.setPinLength(pinLength)
                // Caps typed and pasted text at pinLength characters, so the field can never hold
                // more than the length checked below.
                binding.pinEditText.filters = arrayOf(InputFilter.LengthFilter(pinLength))
                binding.pinEditText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                        ) { /* nop */
                        }

                        override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                        ) { /* nop */
                        }

                        override fun afterTextChanged(s: Editable?) {
                                // Spaces do not count toward the length. With pinLength 6, "12345
                                // " trims to five characters and leaves the button disabled.
                                val charSequence = InputUtils.toTrimmedString(binding.pinEditText.text)
                                binding.actionButton.isEnabled = charSequence.length == pinLength
                        }
                })
                // The field is empty at start, so the watcher, not this line, is what later
                // enables the button.
                binding.actionButton.isEnabled = false
                binding.actionButton.setSafeOnClickListener {
                        // Sends the current field text with the phone, email, type and flag from
                        // the intent; whether the code is accepted is decided by the view model.
                        viewModel.verifyCode(binding.pinEditText.text?.toString(), phone, email, type, confirmationRequired)
                }
                binding.cancelButton.setSafeOnClickListener {
                        // Opens the reset by restore key; result 10 tells the caller this exit from a confirmation.
                        startActivity(Intent(this, TwoFADisableGAActivity::class.java))
                        setResult(10)
                        finish()
                }
                binding.pasteButton.setSafeOnClickListener {
                        // The length passed here keeps pasted text within the same pinLength limit
                        // as typing.
                        ClipboardUtils.pasteFromClipboard(binding.pinEditText, pinLength)
                }
                // Each known type picks its enabling or disabling title from confirmationRequired
                // and sets the cancel button's visibility. Any other value reaches panic.
                val title = when (type) {
                        TwoFaType.GOOGLE_AUTHENTICATOR -> {
                                // Cancel shows only when a Google Authenticator code is asked for
                                // to disable, for example type 3 with confirmationRequired false.
                                binding.cancelButton.isVisible = !confirmationRequired
                                if (confirmationRequired) R.string.two_fa_settings_confirmation_title_google else R.string.two_fa_settings_confirmation_disabling_title_google
                        }
                        TwoFaType.EMAIL -> {
                                binding.cancelButton.isGone = true
                                if (confirmationRequired) R.string.two_fa_settings_confirmation_title_email else R.string.two_fa_settings_confirmation_disabling_title_email
                        }
                        TwoFaType.SMS -> {
                                binding.cancelButton.isGone = true
                                if (confirmationRequired) R.string.two_fa_settings_confirmation_title_sms else R.string.two_fa_settings_confirmation_disabling_title_sms
                        }
                        TwoFaType.UNKNOWN -> {
                                panic()
                        }
                        else -> {
                                panic()
                        }
                }
                binding.headerHintTextView.setText(title)
                if (this.type == TwoFaType.UNKNOWN) {
                        ErrorUtils.showErrorDialog(this, RestException(-1))
                        finish()
                }

                // The observers are tied to this activity's lifecycle and registered after the
                // views are set up, so each callback finds the buttons ready.
                with(viewModel) {
                        loadingState.observe(this@TwoFaSettingsConfirmationActivity, ::loading)
                        errorEvent.observe(
                                this@TwoFaSettingsConfirmationActivity
                        ) { ErrorUtils.showErrorDialog(this@TwoFaSettingsConfirmationActivity, it) }
                        successEvent.observe(
                                this@TwoFaSettingsConfirmationActivity
                        ) { onSuccessAction() }
                }
        }

        /**
         * Обновляет состояние загрузки.
         * @param isLoading Флаг, указывающий, идет ли загрузка.
         */
        private fun setLoading(isLoading: Boolean) {
                // Button and progress indicator are never visible together, so the code cannot be
                // sent twice while a request runs.
                binding.actionButton.isVisible = !isLoading
                binding.progressIndicator.isVisible = isLoading
        }

        /**
         * Запускает или завершает индикатор загрузки.
         * @param isLoading Идет ли загрузка.
         */
        private fun loading(isLoading: Boolean) {
                setLoading(isLoading)
        }

        /**
         * Обрабатывает успешное завершение операции.
         */
        private fun onSuccessAction() {
                // RESULT_OK lets the caller tell success apart from back (canceled) and from
                // cancel (10).
                setResult(Activity.RESULT_OK)
                finish()
        }

        /**
         * Типы 2FA.
         */
        private object TwoFaType {
                /**
                 * These ints must match what callers pass as type to createIntent. 0 also serves
                 * as the default for a missing extra.
                 */
                const val UNKNOWN = 0
                const val SMS = 1
                const val EMAIL = 2
                const val GOOGLE_AUTHENTICATOR = 3
        }

        /**
         * Объект-компаньон для активности.
         */
        companion object {

                /**
                 * The keys are private, so callers are meant to build the intent with createIntent
                 * rather than write the extras themselves.
                 */
                private const val EXTRA_TYPE = "EXTRA_TYPE"
                private const val EXTRA_ACTIVATION_CONFIRMATION = "EXTRA_ACTIVATION_CONFIRMATION"
                private const val EXTRA_EMAIL = "EXTRA_EMAIL"
                private const val EXTRA_PHONE = "EXTRA_PHONE"

                /**
                 * Создаёт Intent для запуска активности.
                 * @param context Контекст приложения.
                 * @param type Тип 2FA.
                 * @param confirmationRequired Подтверждается ли включение 2FA.
                 * @param phone Телефон.
                 * @param email Email.
                 * @return Intent для запуска активности.
                 */
                @JvmStatic
                fun createIntent(
                        context: Context,
                        type: Int,
                        confirmationRequired: Boolean,
                        phone: String?,
                        email: String?,
                ): Intent {
                        return Intent(
                                context,
                                TwoFaSettingsConfirmationActivity::class.java
                        ).apply {
                                // A null phone or email is stored as a null extra and read back as
                                // null in onCreate.
                                putExtra(EXTRA_TYPE, type)
                                putExtra(EXTRA_ACTIVATION_CONFIRMATION, confirmationRequired)
                                putExtra(EXTRA_PHONE, phone)
                                putExtra(EXTRA_EMAIL, email)
                        }
                }
        }
}
