/*
 * Builds the currency feature on a dependency graph assembled in the test and exercises both
 * currency pickers. A FeatureContainer maps each API class to a FeatureHolder, and the holders are
 * given the same container to find their own dependencies, so every API needs an entry before
 * anything asks for it. A system property points the network layer at a BackendStandIn server.
 * Analytics is a proxy that records event names. Each test builds a view model from the currency
 * feature's inner API and the preferences container, then checks three things: the saved
 * preferences, the shared currency state and the recorded events.
 */
package io.zalsarix.feature.currency.impl

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.access.file.api.di.FileAccessApi
import io.zalsarix.feature.access.file.impl.di.FileAccessFeatureHolder
import io.zalsarix.feature.analytics.api.di.AnalyticsFeatureApi
import io.zalsarix.feature.analytics.api.gateway.AnalyticsGateway
import io.zalsarix.feature.coroutines.api.di.CoroutinesApi
import io.zalsarix.feature.coroutines.impl.di.CoroutinesFeatureHolder
import io.zalsarix.feature.currency.api.di.CurrencyFeatureApi
import io.zalsarix.feature.currency.impl.di.CurrencyFeatureHolder
import io.zalsarix.feature.currency.impl.di.inner.CurrencyInnerApi
import io.zalsarix.feature.currency.impl.domain.collection.CurrenciesCollectionInteractorImpl
import io.zalsarix.feature.currency.impl.domain.dialog.ClassicActiveCurrencyInteractorImpl
import io.zalsarix.feature.currency.impl.presentation.collection.CurrenciesCollectionViewModel
import io.zalsarix.feature.currency.impl.presentation.collection.CurrencyCollectionEvent
import io.zalsarix.feature.currency.impl.presentation.dialog.CurrencyDialogViewModel
import io.zalsarix.feature.network.api.di.NetworkApi
import io.zalsarix.feature.network.impl.di.NetworkFeatureHolder
import io.zalsarix.feature.network.impl.domain.Exterminatus
import io.zalsarix.feature.parser.api.di.ParserApi
import io.zalsarix.feature.parser.impl.di.ParserFeatureHolder
import io.zalsarix.feature.preferences.api.di.PreferencesApi
import io.zalsarix.feature.preferences.impl.di.PreferencesFeatureHolder
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.impl.di.ReactiveFeatureHolder
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.remote.service.impl.di.RemoteServiceFeatureHolder
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.feature.token.impl.di.TokenFeatureHolder
import io.zalsarix.lib.common.local.currency.models.LocalFiat
import io.zalsarix.lib.core.di.FeatureContainer
import io.zalsarix.lib.core.di.FeatureHolder
import io.zalsarix.lib.entity.models.ApplicationDetails
import io.zalsarix.stub.server.BackendStandIn
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Picking a display currency in the sheet or in the full list saves it and tells the app, through the currency feature. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrencyFeatureTest {

    /**
     * Started when the test instance is built and closed in stop after each test.
     */
    private val server = BackendStandIn.start(0)
    /**
     * Receives the second argument of every AnalyticsGateway call; the tests compare it with event
     * names.
     */
    private val events = ArrayList<String>()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val holders = HashMap<Class<*>, FeatureHolder<*>>()
    private val container = object : FeatureContainer {
        @Suppress("UNCHECKED_CAST")
        override fun <T> getFeature(clazz: Class<T>): T = holders.getValue(clazz).get() as T
    }

    /**
     * Runs after the property initializers above it, in textual order, so server, context and
     * container already exist here.
     */
    init {
        // Set before any holder builds network objects, so they reach the server's baseUrl.
        System.setProperty("wallet.host", server.baseUrl)
        io.zalsarix.stub.keystore.AndroidKeyStoreStandIn.install()
        // Gives Robolectric's content resolver a fixed ANDROID_ID.
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        holders[FileAccessApi::class.java] = FileAccessFeatureHolder(container, context)
        holders[ParserApi::class.java] = ParserFeatureHolder(container)
        holders[PreferencesApi::class.java] = PreferencesFeatureHolder(container)
        holders[CoroutinesApi::class.java] = CoroutinesFeatureHolder(container)
        holders[TokenApi::class.java] = TokenFeatureHolder(container, context)
        holders[ReactiveApi::class.java] = ReactiveFeatureHolder(container)
        holders[NetworkApi::class.java] = NetworkFeatureHolder(container, context, ApplicationDetails(1, "1.0"), Exterminatus(context))
        holders[RemoteServiceFeatureApi::class.java] = RemoteServiceFeatureHolder(container)
        // Every call on the analytics API returns a gateway proxy. The gateway appends its call's
        // second argument, cast to String, to events and returns null. A call with fewer than two
        // arguments, or with a non-String in that position, throws.
        holders[AnalyticsFeatureApi::class.java] = FeatureHolder {
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsFeatureApi::class.java)) { _, _, _ ->
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsGateway::class.java)) { _, _, a -> events += a[1] as String; null }
            }
        }
        holders[CurrencyFeatureApi::class.java] = CurrencyFeatureHolder(container)
    }

    @After
    fun stop() = server.close()

    /**
     * Resolved through the container on every access; the cast needs the object behind
     * CurrencyFeatureApi to also implement CurrencyInnerApi.
     */
    private val inner get() = container.getFeature(CurrencyFeatureApi::class.java) as CurrencyInnerApi
    private val prefs get() = container.getFeature(PreferencesApi::class.java).getPreferencesContainer()

    @Test
    fun `a chip in the currency sheet becomes the display currency`() {
        // Trampoline runs Rx work on the calling thread, so loadCurrencies and onFiatChanged
        // complete before the next line.
        val rx = object : io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider {
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        }
        val sheet = CurrencyDialogViewModel(ClassicActiveCurrencyInteractorImpl(inner.analyticsPlugin, inner.interactor, prefs), rx)
        sheet.loadCurrencies()
        assertEquals(listOf("RUB" to false, "USD" to true), sheet.state.value.fiatList.map { it.fiatCode to it.isSelected })

        sheet.onFiatChanged("RUB")

        // One choice shows in three places: the shared currency state, the saved device preference
        // and a single analytics event.
        assertEquals("RUB", inner.interactor.currencyState.value)
        assertEquals("RUB", prefs.devicePreferences.fiatCode)
        assertEquals(listOf("tc_other_change_conversion_currency"), events)
    }

    @Test
    fun `a currency from the full list goes first among the active ones`() {
        val app = container
        // The interactor takes the broker repository and the dispatchers from the same container;
        // the saved state starts with USD and RUB active.
        val list = CurrenciesCollectionViewModel(
            CurrenciesCollectionInteractorImpl(inner.analyticsPlugin, prefs, inner.interactor,
                app.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository, app.getFeature(CoroutinesApi::class.java).dispatchersProvider),
            SavedStateHandle(mapOf("EXTRA_ACTIVE_CODES" to "USD,RUB")),
        )
        // XXX is a fallback list; the check below requires the server's list to replace it.
        list.loadCurrencies(listOf(LocalFiat("XXX", "Fallback")))
        // At most 100 rounds of a 50 ms sleep plus a looper drain, about 5 seconds, ending early
        // once loading stops.
        repeat(100) { if (list.state.value.isLoading) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        val codes = list.state.value.fiatList.list.map { it.fiatCode }
        // Prints the state when the list is empty or still holds the fallback.
        assert(codes.isNotEmpty() && "XXX" !in codes) { list.state.value.toString() }

        list.obtainEvent(CurrencyCollectionEvent.OnCurrencyClick(codes.last()))

        // The clicked code is put in front of the active codes from the saved state, so a clicked
        // EUR would give EUR,USD,RUB.
        assertEquals("${codes.last()},USD,RUB", prefs.devicePreferences.activeFiatCodes)
        assertEquals(codes.last(), inner.interactor.currencyState.value)
    }
}
