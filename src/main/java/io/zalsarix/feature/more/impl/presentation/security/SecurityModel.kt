/*
 * Immutable screen state: the user login, the PIN flag and an optional snackbar message resource.
 */
package io.zalsarix.feature.more.impl.presentation.security

data class SecurityModel(
    val login: String,
    val isPinProtectionEnabled: Boolean,
    val snackbarTextResId: Int?
)
