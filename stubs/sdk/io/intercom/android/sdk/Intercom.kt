// Stand-in for the Intercom SDK (its graph is not served here: it needs compose-bom 2025.11.01 and
// Ably). There is no support chat behind it: the client records who is logged in, with which
// attributes and hash.
package io.intercom.android.sdk

import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {
    var registration: Registration? = null
        private set
    var userHash: String? = null
        private set
    val attributes = linkedMapOf<String, String?>()

    fun loginIdentifiedUser(registration: Registration) {
        this.registration = registration
        registration.attributes?.let { attributes.putAll(it.attributes) }
    }

    fun loginUnidentifiedUser() {
        registration = null
    }

    fun setUserHash(hash: String) {
        userHash = hash
    }

    fun updateUser(userAttributes: UserAttributes) {
        attributes.putAll(userAttributes.attributes)
    }

    /** How many times the messenger was asked to open; there is no chat behind this stand-in. */
    var presented = 0
        private set

    fun present() {
        presented++
    }

    fun logout() {
        registration = null
        userHash = null
        attributes.clear()
    }

    companion object {
        private val client = Intercom()

        @JvmStatic
        fun client(): Intercom = client
    }
}
