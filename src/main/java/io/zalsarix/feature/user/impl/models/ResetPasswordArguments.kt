/*
 * Carries the login and reset token that a password reset needs.
 */
package io.zalsarix.feature.user.impl.models

data class ResetPasswordArguments(
    val login: String,
    val resetToken: String,
)
