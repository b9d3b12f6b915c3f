/*
 * Checks how the support interactor from SupportFeatureHolder fills in the Intercom client,
 * reading the values back from Intercom.client(). The device identifier is expected as the user
 * id, and the email and user hash are expected to be passed through. The name is expected to be
 * "AndroidUser#" followed by the device id, giving "AndroidUser#dev-1" here. A contact without "@"
 * is expected in the phone attribute, with email left unset. Runs as a plain JUnit test without
 * Robolectric, and logs the client out after each test.
 */
package io.zalsarix.feature.support.impl.di

import io.intercom.android.sdk.Intercom
import io.zalsarix.feature.support.api.di.SupportFeatureApi
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.entity.independent.models.DeviceIdentifierProducer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class SupportFeatureHolderTest {

    private val device = object : DeviceIdentifierProducer {
        override val deviceIdentifier = "dev-1"
    }
    private val container = object : FeatureContainer {
        override fun <T> getFeature(clazz: Class<T>): T = throw IllegalStateException("support needs no other feature")
    }
    /**
     * The device identifier is "dev-1", and the container throws for any request, so the holder
     * must build the interactor from the device producer alone.
     */
    private val interactor = (SupportFeatureHolder(container, device).get() as SupportFeatureApi).supportInteractor

    @After fun logout() = Intercom.client().logout()

    @Test
    fun `an identified user is logged in to the support chat by device id, with email and hash`() {
        interactor.loginIdentifiedUser("ann@example.com", "hash-1")
        val intercom = Intercom.client()
        assertEquals("dev-1", intercom.registration?.userId)
        assertEquals("ann@example.com", intercom.attributes["email"])
        assertEquals("AndroidUser#dev-1", intercom.attributes["name"])
        assertEquals("hash-1", intercom.userHash)
    }

    @Test
    fun `a contact without an at sign is taken as a phone number`() {
        interactor.updateUserContact("+15550100", "Ann")
        assertEquals("+15550100", Intercom.client().attributes["phone"])
        assertEquals(null, Intercom.client().attributes["email"])
    }
}
