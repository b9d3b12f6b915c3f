/*
 * Implements the support interactor on the Intercom SDK, where each method takes the Intercom
 * client and makes one or two calls on it. Identified login keys the user by the device
 * identifier. It sorts the contact into email or phone by whether it contains '@', and
 * updateUserContact uses the same test. setLanguage and updateUserContact only update attributes,
 * so they act on whichever session is logged in.
 */
package io.zalsarix.feature.support.impl.domain

import io.zalsarix.feature.support.api.domain.SupportInteractor
import io.zalsarix.lib.entity.independent.models.DeviceIdentifierProducer
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

class SupportInteractorImpl(private val deviceIdentifierProducer: DeviceIdentifierProducer) : SupportInteractor {

    override fun setLanguage(languageCode: String) {
        Intercom.client().updateUser(
            UserAttributes.Builder()
                .withLanguageOverride(languageCode)
                .build()
        )
    }

    override fun loginIdentifiedUser(contact: String, hash: String) {
        val intercom = Intercom.client()
        val deviceId = deviceIdentifierProducer.deviceIdentifier
        // The same device id serves as user id and name suffix; for example, id "abc" gives name
        // "AndroidUser#abc".
        val attributes = UserAttributes.Builder().withName("AndroidUser#%s".format(deviceId)).withUserId(deviceId)

        if (contact.contains('@')) {
            attributes.withEmail(contact)
        } else {
            attributes.withPhone(contact)
        }

        // Identify the user in Intercom
        val registration = Registration.create()
            .withUserId(deviceId)
            .withUserAttributes(attributes.build())

        intercom.loginIdentifiedUser(registration)

        // Set the user hash for identity verification
        Intercom.client().setUserHash(hash)
    }

    override fun updateUserContact(contact: String, name: String?) {
        val attributes = UserAttributes.Builder()
            .withName(name)

        if (contact.contains('@')) {
            attributes.withEmail(contact)
        } else {
            attributes.withPhone(contact)
        }

        Intercom.client().updateUser(attributes.build())
    }

    override fun loginUnidentifiedUser() {
        Intercom.client().loginUnidentifiedUser()
    }

    override fun logout() {
        Intercom.client().logout()
    }
}
