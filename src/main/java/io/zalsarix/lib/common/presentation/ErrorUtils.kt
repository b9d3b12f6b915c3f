/*
 * Turns errors into user-facing text and records which error was shown. A throwable goes two
 * parallel ways: getThrowableMessage builds the text directly, while toErrorDescription builds an
 * ErrorDescription whose text comes from getDescriptionMessage. Both paths try
 * getErrorMessageForCode for coded server errors and end on the generic unknown-error string.
 * showErrorDialog uses the first path for display and the second for logging, so a new exception
 * type needs matching branches in both.
 */
package io.zalsarix.lib.common.presentation

import android.content.Context
import android.text.format.DateFormat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.casheron.R
import io.zalsarix.exception.RestException
import io.zalsarix.feature.network.api.exception.TradingException
import io.zalsarix.lib.analytics.Analytics
import io.zalsarix.lib.core.error.models.ErrorDescription
import io.zalsarix.lib.core.error.models.MaintenanceException
import io.zalsarix.lib.design.system.dialog.ErrorDialogFragment
import io.zalsarix.lib.design.system.dialog.utils.DialogUtils
import io.zalsarix.lib.format.DateFormatUtils
import timber.log.Timber

object ErrorUtils {

    fun getDescriptionMessage(context: Context, description: ErrorDescription?): String {
        // Maintenance endTime is taken as seconds and multiplied by 1000 for formatTime, so 3600
        // becomes 3600000 ms. A DefinedError tries the code table first, then its own message,
        // then the generic text. Code 106 yields the wrong-password string even if a message is
        // present, while an unlisted code with message x yields x. A null description reads like a
        // SystemError.
        return when (description) {
            is ErrorDescription.ResourceError -> context.getString(description.messageResId)
            is ErrorDescription.MaintenanceError ->
                context.getString(
                    R.string.error_server_maintenance,
                    DateFormatUtils.formatTime(
                        ms = description.endTime * 1000,
                        is24HourFormat = DateFormat.is24HourFormat(context)
                    )
                )
            is ErrorDescription.DefinedError ->
                getErrorMessageForCode(context, description.code) ?: description.message ?: context.getString(
                    R.string.error_remote_unknown
                )
            is ErrorDescription.SystemError, null ->
                context.getString(R.string.error_remote_unknown)
        }
    }

    /**
     * Mirrors getDescriptionMessage for live exceptions. A TradingException is sent back through
     * with null, so it always gets the generic text rather than any code or message it carries.
     */
    fun getThrowableMessage(context: Context, e: Throwable?): String {
        return when (e) {
            is MaintenanceException ->
                context.getString(
                    R.string.error_server_maintenance,
                    DateFormatUtils.formatTime(
                        ms = e.endTime * 1000,
                        is24HourFormat = DateFormat.is24HourFormat(context)
                    )
                )
            is TradingException ->
                getThrowableMessage(context, null)
            is ResException ->
                context.getString(e.messageResId)
            is RestException ->
                getErrorMessageForCode(context, e.code) ?: e.message ?: context.getString(
                    R.string.error_remote_unknown
                )
            else -> context.getString(R.string.error_remote_unknown)
        }
    }

    /**
     * Returns null for any code not listed, so callers can fall back to a server message or the
     * generic text. Codes 121 and 161 share one message.
     */
    fun getErrorMessageForCode(context: Context, code: Int): String? {
        return when (code) {
            -3 -> context.getString(R.string.error_no_application_for_this_file)
            100 -> context.getString(R.string.error_user_doesnt_exist)
            101 -> context.getString(R.string.error_login_already_exists)
            102 -> context.getString(R.string.error_user_exists_and_activated)
            103 -> context.getString(R.string.error_user_not_activated)
            104 -> context.getString(R.string.error_user_disabled)
            105 -> context.getString(R.string.error_wrong_user_activation_code)
            106 -> context.getString(R.string.error_wrong_user_password)
            107 -> context.getString(R.string.error_wrong_user_pin_code)
            108 -> context.getString(R.string.error_user_create_fail)
            109 -> context.getString(R.string.error_user_activate_fail)
            110 -> context.getString(R.string.error_user_login_fail)
            112 -> context.getString(R.string.error_password_isnt_set)
            113 -> context.getString(R.string.error_passwords_not_equal)
            114 -> context.getString(R.string.error_auth_method_not_set)
            115 -> context.getString(R.string.error_user_not_logged_in)
            120 -> context.getString(R.string.error_confirmation_code_cannot_be_sent)
            121, 161 -> context.getString(R.string.error_wrong_confirmation_code)
            167 -> context.getString(R.string.error_restore_key_not_valid)
            302 -> context.getString(R.string.error_wallet_cannot_be_created)
            323 -> context.getString(R.string.error_coupon_no_info)
            324 -> context.getString(R.string.error_coupon_already_activated)
            325 -> context.getString(R.string.error_coupon_expired)
            326 -> context.getString(R.string.error_coupon_cancelled)
            327 -> context.getString(R.string.error_coupon_no_active)
            429 -> context.getString(R.string.error_rate_limiting)
            502 -> context.getString(R.string.error_insufficient_funds_for_order)
            503 -> context.getString(R.string.error_server_maintenance)
            505 -> context.getString(R.string.error_wrong_trading_lot)
            else -> null
        }
    }

    /**
     * The same three values go to analytics as the ui_error event and to Timber under the sys_main
     * tag. The cause is the description's toString.
     */
    fun logErrorShown(screen: String, description: ErrorDescription, displayMessage: String) {
        Analytics.trackEvent(
            "ui_error",
            mapOf(
                "screen" to screen,
                "cause" to "$description",
                "message" to displayMessage
            )
        )
        Timber.tag("sys_main")
            .e("$screen show error: $description with display message: $displayMessage")
    }

    /**
     * Branches match getThrowableMessage one for one. Anything else, including null, becomes a
     * SystemError with the class name and the exception message; the class name is an empty string
     * for null.
     */
    fun toErrorDescription(e: Throwable?): ErrorDescription {
        return when (e) {
            is MaintenanceException ->
                ErrorDescription.MaintenanceError(e.endTime)
            is TradingException ->
                toErrorDescription(null)
            is ResException ->
                ErrorDescription.ResourceError(e.messageResId)
            is RestException ->
                ErrorDescription.DefinedError(e.code, e.message)
            else -> ErrorDescription.SystemError(e?.javaClass?.name.orEmpty(), e?.message)
        }
    }

    @JvmStatic
    fun showErrorDialog(activity: FragmentActivity, e: Throwable) {
        // Computed once so that the logged display message is the same text the dialog shows.
        val message = getThrowableMessage(activity, e)
        logErrorShown(activity::class.java.simpleName, toErrorDescription(e), message)
        // The message travels in the fragment's arguments under EXTRA_ERROR_MESSAGE, which Android
        // keeps when it recreates the fragment.
        DialogUtils.showSingleDialog2(
            activity.supportFragmentManager,
            "ErrorDialogFragment"
        ) { ErrorDialogFragment().apply { arguments = bundleOf("EXTRA_ERROR_MESSAGE" to message) } }
    }
}
