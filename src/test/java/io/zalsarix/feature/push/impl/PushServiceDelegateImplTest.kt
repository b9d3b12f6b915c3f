/*
 * Checks that PushServiceDelegateImpl.onNewToken, backed by a real PushTokenStorage, saves a new
 * push token in device preferences and syncs it with the backend only when the user is authorized.
 * The dependencies are java.lang.reflect.Proxy objects that answer by method name alone. saved
 * records the token at each saveDevicePreferences call, and synced records the two arguments of
 * each syncCampaign call. The io dispatcher is Dispatchers.Unconfined, and the shown syncCampaign
 * never suspends, so the storage's coroutine work runs in the test thread.
 */
package io.zalsarix.feature.push.impl

import android.app.Application
import io.reactivex.Completable
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.models.DevicePreferences
import io.zalsarix.feature.push.api.domain.PushInteractor
import io.zalsarix.feature.push.api.models.CampaignStatus
import io.zalsarix.feature.push.api.models.PushServiceType
import io.zalsarix.feature.push.api.models.PushToken
import io.zalsarix.feature.push.impl.domain.PushRepository
import io.zalsarix.feature.token.api.data.TokenStorage
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushServiceDelegateImplTest {

    /**
     * getDevicePreferences always returns this one instance, so the token written by the code
     * under test is the one read at each save.
     */
    private val device = DevicePreferences()
    private val saved = CopyOnWriteArrayList<String>()
    private val synced = CopyOnWriteArrayList<Pair<String, String>>()

    /**
     * The proxy ignores the arguments and passes only the method name to answer. Any name that
     * answer maps to null makes a method with a primitive return type throw when the result is
     * unboxed.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun delegate(authorized: Boolean): PushServiceDelegateImpl {
        // saveDevicePreferences returns Unit explicitly and records pushToken, or "" when it is
        // null.
        val preferences = fake<PreferencesContainer> {
            when (it) {
                "getDevicePreferences" -> device
                "saveDevicePreferences" -> { saved += device.pushToken.orEmpty(); Unit }
                else -> null
            }
        }
        // isAuthorized is the switch between the two tests, and getLogin2 supplies the login that
        // ends up in synced.
        val tokens = fake<TokenStorage> { if (it == "isAuthorized") authorized else if (it == "getLogin2") "ann@example.com" else null }
        val dispatchers = fake<DispatchersProvider> { if (it == "getIoScheduler") Dispatchers.Unconfined else null }
        // The assertions expect syncCampaign's first argument to be the login and its second the
        // token, so the recorded pair is (login, token).
        val repository = object : PushRepository {
            override fun updateCampaignStatus(campaignId: String, login: String, status: CampaignStatus) = Completable.complete()
            override fun storePayload(additionalData: Map<String, String>) = Unit
            override suspend fun syncCampaign(campaignId: String, login: String): Any { synced += campaignId to login; return login }
        }
        // The PushInteractor proxy returns null for every call.
        return PushServiceDelegateImpl(fake<PushInteractor> { null }, PushTokenStorage(dispatchers, preferences, repository, tokens))
    }

    @Test
    fun `a new token is kept on the device and sent to the backend for a signed-in user`() {
        delegate(authorized = true).onNewToken(PushToken("tok-1", PushServiceType.FIREBASE))
        assertEquals(listOf("tok-1"), saved)
        assertEquals(listOf("ann@example.com" to "tok-1"), synced)
    }

    @Test
    fun `without a session the token is only kept on the device`() {
        delegate(authorized = false).onNewToken(PushToken("tok-2", PushServiceType.FIREBASE))
        assertEquals(listOf("tok-2"), saved)
        assertEquals(emptyList<Pair<String, String>>(), synced)
    }
}
