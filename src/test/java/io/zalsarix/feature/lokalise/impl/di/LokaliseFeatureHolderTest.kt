/*
 * Builds the Lokalise feature through LokaliseFeatureHolder with a container that throws on any
 * feature lookup, so building it must not ask for another feature. It then reads the state of the
 * feature's callback and expects a fixed message string.
 */
package io.zalsarix.feature.lokalise.impl.di

import android.app.Application
import io.zalsarix.feature.lokalise.api.di.LokaliseFeatureApi
import io.zalsarix.lib.core.di.FeatureContainer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Under Robolectric: the coroutine machinery looks up android.os.Build, which needs the Android runtime.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LokaliseFeatureHolderTest {

    private val container = object : FeatureContainer {
        override fun <T> getFeature(clazz: Class<T>): T = throw IllegalStateException("lokalise needs no other feature")
    }

    @Test
    fun `a translations update reports its outcome`() {
        val callback = (LokaliseFeatureHolder(container).get() as LokaliseFeatureApi).getLokaliseCallback()
        // runBlocking is needed because obtainState is a suspend function; the test thread blocks
        // until it returns.
        assertEquals("Обновление не требуется", runBlocking { callback.obtainState() })
    }
}
