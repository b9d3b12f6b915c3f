/*
 * Stores the session (login, auth token and session token) in the shared application preferences
 * container, and per-login device tokens in a separate private SharedPreferences file. Session
 * fields are set together and then persisted with savePreferences. Device tokens are keyed by
 * login, so each login keeps its own. Log messages mask device token values.
 */
package io.zalsarix.feature.token.impl.data

import androidx.core.content.edit
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.token.api.data.TokenStorage
import timber.log.Timber

class TokenStorageImpl(
    private val preferencesContainer: PreferencesContainer,
    private val securityPrefs: SecuritySharedPreferences
) : TokenStorage {


    override fun saveDeviceToken2(login: String, deviceToken: String?): Unit? {
        // Timber.tag applies only to the next log call, so it is set again before each message.
        Timber.tag(TAG)
        Timber.i(StringBuilder("saveDeviceToken(")
                .append("login=$login")
                .append(", deviceToken=").append(if (deviceToken == null) "null" else "***")
                .append(")")
                .toString())
        // Passing null for deviceToken removes the stored key for that login.
        securityPrefs.sharedPreferences.edit {
            putString("device_token_$login", deviceToken)
        }
        return Unit
    }

    override fun getLogin2(): String {
        return preferencesContainer.applicationPreferences.login
    }

    override fun getSessionToken2(): String {
        return preferencesContainer.applicationPreferences.sessionToken
    }

    override fun isAuthorized(): Boolean {
        // Requires both a non-empty login and a non-empty auth token; the session token is not
        // checked.
        return getLogin2().isNotEmpty() && getAuthToken2().isNotEmpty()
    }

    override fun getAuthToken2(): String {
        return preferencesContainer.applicationPreferences.authToken
    }

    /**
     * Device tokens are left in place; only the session fields are cleared.
     */
    override fun clear() {
        Timber.tag(TAG)
        Timber.i("clear()")
        with(preferencesContainer) {
            applicationPreferences.setLogin(null)
            applicationPreferences.setAuthToken(null)
            applicationPreferences.setSessionToken(null)
            savePreferences()
        }
    }

    override fun saveSession(login: String, authToken: String, sessionToken: String) {
        Timber.tag(TAG)
        Timber.i("save(login=${login})")
        with(preferencesContainer) {
            applicationPreferences.setLogin(login)
            applicationPreferences.setAuthToken(authToken)
            applicationPreferences.setSessionToken(sessionToken)
            savePreferences()
        }
    }

    override fun getDeviceToken(login: String): String? {
        val result = securityPrefs.sharedPreferences.getString("device_token_$login", null)

        Timber.tag(TAG)
        Timber.i("getDeviceToken -> ${if (result == null) "null" else "***"}")
        return result
    }

    companion object {
        private const val TAG = "sys_token"
    }
}
