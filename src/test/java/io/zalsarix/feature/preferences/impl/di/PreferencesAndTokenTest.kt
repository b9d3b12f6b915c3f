/*
 * Checks that preferences and tokens written through the real feature holders can be loaded back
 * by a newly built set of holders, as after a restart. features() wires file access, parser,
 * preferences, coroutines and token holders into a FeatureContainer that looks a feature up by its
 * API class. Before building a second container, each test calls flush, which waits for an empty
 * task on the preferences implementation's executor. The test relies on this wait to let saves
 * queued earlier on that executor finish before the read-back.
 */
package io.zalsarix.feature.preferences.impl.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.access.file.api.di.FileAccessApi
import io.zalsarix.feature.access.file.impl.di.FileAccessFeatureHolder
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.coroutines.impl.di.CoroutinesFeatureHolder
import io.zalsarix.feature.parser.api.di.ParserApi
import io.zalsarix.feature.parser.impl.di.ParserFeatureHolder
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.preferences.impl.data.PreferencesContainerImpl
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.feature.token.impl.di.TokenFeatureHolder
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.core.di.FeatureHolder
import io.zalsarix.stub.keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesAndTokenTest {

    /** A fresh set of holders, as after an app restart; the files stay. */
    private fun features(): FeatureContainer = object : FeatureContainer {
        // Each container gets the same application context, so file-backed holders in separate
        // containers read the same storage.
        val context = ApplicationProvider.getApplicationContext<Application>()
        // getFeature uses getValue, so requesting an API class missing from this map throws
        // NoSuchElementException.
        val holders: Map<Class<*>, FeatureHolder<*>> = mapOf(
            FileAccessApi::class.java to FileAccessFeatureHolder(this, context),
            ParserApi::class.java to ParserFeatureHolder(this),
            PreferencesApi::class.java to PreferencesFeatureHolder(this),
            CoroutinesApi::class.java to CoroutinesFeatureHolder(this),
            TokenApi::class.java to TokenFeatureHolder(this, context),
        )

        // The cast holds only because each class in the map is paired with the holder for that
        // same API.
        @Suppress("UNCHECKED_CAST")
        override fun <T> getFeature(clazz: Class<T>): T = holders.getValue(clazz).get() as T
    }

    /**
     * Casts to PreferencesContainerImpl, so it throws ClassCastException for any other
     * implementation.
     */
    private fun PreferencesContainer.flush() = (this as PreferencesContainerImpl).executor.submit {}.get()

    @Test
    fun `preferences are saved to their files and loaded back`() {
        val first = features().getFeature(PreferencesApi::class.java).getPreferencesContainer()
        // Each of the three preference groups is written by its own save call. The read-back
        // checks one value from each group.
        first.applicationPreferences.setLogin("neo")
        first.applicationPreferences.launchCount = 3
        first.savePreferences()
        first.devicePreferences.pushToken = "push"
        first.saveDevicePreferences()
        first.userPreferences.walletsCount = 5
        first.saveUserPreferences(false)
        first.flush()

        val second = features().getFeature(PreferencesApi::class.java).getPreferencesContainer()
        assertEquals("neo", second.applicationPreferences.login)
        assertEquals(3, second.applicationPreferences.launchCount)
        assertEquals("push", second.devicePreferences.pushToken)
        assertEquals(5, second.userPreferences.walletsCount)

        // After saveUserPreferences(true), the next container is expected to read walletsCount as
        // 1 rather than the 5 saved earlier.
        second.saveUserPreferences(true)
        second.flush()
        assertEquals(1, features().getFeature(PreferencesApi::class.java).getPreferencesContainer().userPreferences.walletsCount)
    }

    @Test
    fun `tokens are stored in the preferences and device tokens per login survive clear`() {
        AndroidKeyStoreStandIn.install()
        val features = features()
        val tokens = features.getFeature(TokenApi::class.java).getTokenStorage()
        assertFalse(tokens.isAuthorized())
        tokens.saveSession("neo", "auth", "session")
        tokens.saveDeviceToken2("neo", "device")
        // Only the preferences container is flushed before reopening, since the test name states
        // that tokens are kept in the preferences.
        features.getFeature(PreferencesApi::class.java).getPreferencesContainer().flush()

        val reopened = features().getFeature(TokenApi::class.java).getTokenStorage()
        assertTrue(reopened.isAuthorized())
        assertEquals("session", reopened.getSessionToken2())
        // After clear, the test expects no authorization and an empty login. The device token
        // saved for a login is still returned, and an unknown login gives null.
        reopened.clear()
        assertFalse(reopened.isAuthorized())
        assertEquals("", reopened.getLogin2())
        assertEquals("device", reopened.getDeviceToken("neo"))
        assertNull(reopened.getDeviceToken("trinity"))
    }
}
