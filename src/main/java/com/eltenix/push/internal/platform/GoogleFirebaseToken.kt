/*
 * Result of a Firebase token request: the token, or a failure message.
 */
package com.eltenix.push.internal.platform

sealed class GoogleFirebaseToken{
    data class Success(val token: String) : GoogleFirebaseToken()
    data class Failed(val message: String) : GoogleFirebaseToken()
}
