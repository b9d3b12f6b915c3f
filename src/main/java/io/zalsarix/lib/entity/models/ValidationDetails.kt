/*
 * Classifies a transfer recipient and derives from it whether the recipient is the user's own and
 * whether it is internal.
 */
package io.zalsarix.lib.entity.models

/**
 * Result of checking a transfer recipient (login or address).
 */
enum class ValidationDetails {
    INVALID,
    LOGIN_OWN,
    LOGIN_OTHER,
    INTERNAL_ADDRESS_OWN,
    INTERNAL_ADDRESS_OTHER,
    EXTERNAL_ADDRESS
}

/**
 * isOwn implies isInternal, since both own values are internal ones.
 */
val ValidationDetails.isOwn: Boolean
    get() = this == ValidationDetails.LOGIN_OWN || this == ValidationDetails.INTERNAL_ADDRESS_OWN

/**
 * Every constant except INVALID and EXTERNAL_ADDRESS counts as internal, so a new constant is
 * internal unless it is added here.
 */
val ValidationDetails.isInternal: Boolean
    get() = this != ValidationDetails.INVALID && this != ValidationDetails.EXTERNAL_ADDRESS
