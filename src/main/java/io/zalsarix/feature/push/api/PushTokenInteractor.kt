/*
 * Sends a push token to the backend and returns the current token.
 */
package io.zalsarix.feature.push.api

interface PushTokenInteractor {

    suspend fun saveToken(token: String)

    suspend fun obtainToken(): String?
}
