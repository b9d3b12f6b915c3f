/*
 * Tests the order in which CoinFormatInteractor fills CoinFormatLibrary: from the server's default
 * wallet list, then from a cached JSON file in the cache dir, then from a built-in set. load runs
 * initialize against a reflective BrokerRepository that answers only getDefaultWallet, then waits
 * for the coroutines it launched. Because the cache file and the library's map carry over, each
 * load sees what the previous one left.
 */
package io.zalsarix.feature.format.impl.domain

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.coroutines.impl.provider.DispatchersProviderImpl
import io.zalsarix.feature.format.api.CoinFormatLibrary
import io.zalsarix.feature.format.api.CoinFormatUtils
import io.zalsarix.feature.format.impl.data.LocalCoinFormatRepository
import io.zalsarix.feature.format.impl.data.RemoteCoinFormatRepository
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import java.io.File
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoinFormatInteractorTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** Runs initialize with a server that answers [remote], until its coroutine is done. */
    private fun load(remote: List<CoinFormat>) {
        // Any other repository method throws with its name, so an unexpected call fails the test.
        val broker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BrokerRepository::class.java)) { _, method, _ ->
            if (method.name == "getDefaultWallet") remote else error(method.name)
        } as BrokerRepository
        val dispatchers = DispatchersProviderImpl()
        // The scope's own Job lets the loop below see the children that initialize launched.
        val job = Job()
        CoinFormatInteractor(CoroutineScope(job), dispatchers, LocalCoinFormatRepository(dispatchers),
            RemoteCoinFormatRepository(broker, dispatchers)).initialize(context)
        // Loops while any child is active, draining the main looper and sleeping 5 ms so work
        // posted to the main thread can finish.
        while (job.children.any { it.isActive }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun `formats come from the server, then from the cache, then from the built-in set`() {
        load(listOf(CoinFormat("AAA", "aaa", "Coin A", 2)))
        assertEquals(setOf("AAA"), CoinFormatLibrary.coinFormatMap.keys)
        // Scale 2 pads 1.5 to 1.50, and a no-break space (U+00A0) separates the amount from the
        // code.
        assertEquals("1.50\u00A0AAA", CoinFormatUtils.formatByCode(BigDecimal("1.5"), "AAA"))

        // An empty server answer leaves the cached AAA in place.
        load(emptyList())
        assertEquals(setOf("AAA"), CoinFormatLibrary.coinFormatMap.keys)

        // With the cache file deleted and an empty server answer, only the built-in set is left,
        // and in it BTC has scale 8.
        File(context.cacheDir, "coin_format_list.json").delete()
        load(emptyList())
        assertEquals(8, CoinFormatUtils.findCoinFormat("BTC").scale)
    }
}
