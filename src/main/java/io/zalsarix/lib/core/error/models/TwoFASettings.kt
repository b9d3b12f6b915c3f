/*
 * Holds two-factor settings as an enable flag plus an integer type code, and maps them to TFA.
 */
package io.zalsarix.lib.core.error.models

data class TwoFASettings(
    val isEnabled: Boolean,
    val type: Int,
    val email: String? = null,
    val phone: String? = null
)  {
    companion object {
        /**
         * A disabled setting gives DISABLED whatever its type. An enabled setting with type NONE
         * (0) or an unknown code throws IllegalStateException.
         */
        fun TwoFASettings.toTFA(): TFA = when {
            !isEnabled -> TFA.DISABLED
            isEnabled && type == TwoFaType.EMAIL -> TFA.EMAIL
            isEnabled && type == TwoFaType.PHONE -> TFA.PHONE
            isEnabled && type == TwoFaType.AUTHENTICATOR -> TFA.GA
            else -> throw IllegalStateException("Не удалось определить TFA по $this")
        }
    }
}
