/*
 * Checks a password against four rules, keeping each result so callers can see which rule failed.
 */
package io.zalsarix.lib.entity.models

data class PasswordValidation(
    val upperCaseChar: Boolean,
    val lowerCaseChar: Boolean,
    val anyDigit: Boolean,
    val minimumLength: Boolean
) {
    /**
     * True only if all four pass: "abcDEF12" passes, while "abcdef12" fails the upper-case check.
     */
    val isValid: Boolean
        get() = upperCaseChar && lowerCaseChar && anyDigit && minimumLength

    companion object {
        private const val MINIMUM_PASSWORD_LENGTH = 8

        fun create(password: String): PasswordValidation {
            // Only ASCII letters count for the case checks, but isDigit also accepts non-ASCII
            // digits.
            val upperCaseChar = password.any { it in 'A'..'Z' }
            val lowerCaseChar = password.any { it in 'a'..'z' }
            val anyDigit = password.any { it.isDigit() }
            val minimumLength = password.length >= MINIMUM_PASSWORD_LENGTH

            return PasswordValidation(upperCaseChar, lowerCaseChar, anyDigit, minimumLength)
        }
    }
}
