// Stand-in for the Intercom SDK (its graph is not served here: it needs compose-bom 2025.11.01 and
// Ably). There is no support chat behind it: the client records who is logged in, with which
// attributes and hash.
package io.intercom.android.sdk

import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {
    var registration: Registration? = null
        private set
    var unidentified = false
        private set
    var userHash: String? = null
        private set
    val attributes = linkedMapOf<String, String?>()

    fun loginIdentifiedUser(registration: Registration) {
        this.registration = registration
        unidentified = false
        registration.attributes?.let { attributes.putAll(it.attributes) }
    }

    fun loginUnidentifiedUser() {
        registration = null
        unidentified = true
    }

    fun setUserHash(hash: String) {
        userHash = hash
    }

    fun updateUser(userAttributes: UserAttributes) {
        attributes.putAll(userAttributes.attributes)
    }

    /** Opening the messenger is only recorded: there is no chat behind this stand-in. */
    var presented = false
        private set

    fun present() {
        presented = true
    }

    fun logout() {
        registration = null
        unidentified = false
        userHash = null
        attributes.clear()
    }

    companion object {
        private val client = Intercom()

        @JvmStatic
        fun client(): Intercom = client
    }
}
