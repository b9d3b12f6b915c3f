/*
 * Lists the two-factor modes, including disabled, that TwoFASettings.toTFA can return.
 */
package io.zalsarix.lib.core.error.models

enum class TFA {
    DISABLED,
    EMAIL,
    PHONE,
    GA
}
