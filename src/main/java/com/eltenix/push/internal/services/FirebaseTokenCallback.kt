/*
 * Turns a platform Firebase token result into a (token, error message) pair for a plain callback,
 * filling one side and leaving the other null.
 */
package com.eltenix.push.internal.services

import com.eltenix.push.internal.platform.GoogleFirebaseToken

internal class FirebaseTokenCallback(private val callback: (Pair<String?, String?>) -> Unit) :
        (GoogleFirebaseToken) -> Unit {

    override fun invoke(token: GoogleFirebaseToken) {
        if (token is GoogleFirebaseToken.Success) {
            callback(Pair(token.token, null))
        } else if (token is GoogleFirebaseToken.Failed) {
            callback(Pair(null, token.message))
        }
    }
}
