// Stand-in for the Sumsub identity-check SDK (not served by any registry here): asked for a new
// access token when the current one has expired.
package com.sumsub.sns.core.data.listener

interface TokenExpirationHandler {
    fun onTokenExpired(): String?
}
