/*
 * Token operations for other modules, delegated to PushTokenStorage.
 */
package io.zalsarix.feature.push.impl

import io.zalsarix.feature.push.api.PushTokenInteractor

class PushTokenInteractorImpl(
    private val storage: PushTokenStorage
) : PushTokenInteractor {

    /**
     * Sends the given token straight to the backend. It skips the local save and the session check
     * that onNewToken does, and failures reach the caller.
     */
    override suspend fun saveToken(token: String) {
        storage.repository.syncCampaign(storage.tokenStorage.getLogin2(), token)
    }

    override suspend fun obtainToken(): String? {
        return storage.obtainToken()
    }
}
