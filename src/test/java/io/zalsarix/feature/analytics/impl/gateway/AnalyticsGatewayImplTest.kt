/*
 * Checks that the analytics gateway passes events to the engine registered for their engine key
 * only while the marketing analytics toggle is on. Each test rewrites the global toggle list
 * through marketing() and restores its snapshot afterwards. Results are read from DTDAnalytics's
 * recorded events: recorded() polls for them, so an event that lands after logEvent returns is
 * still seen. Event names end in _on or _off, so neither test can match the other's events in the
 * shared list.
 */
package io.zalsarix.feature.analytics.impl.gateway

import com.eltenix.analytics.external.analytics.DTDAnalytics
import io.zalsarix.feature.analytics.api.models.AnalyticsEvent
import io.zalsarix.feature.analytics.api.models.Engine
import io.zalsarix.feature.analytics.impl.engine.ElteNixAnalyticsEngine
import io.zalsarix.feature.toggle.api.models.FeatureToggle
import io.zalsarix.feature.toggle.api.utils.FeatureToggleHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class AnalyticsGatewayImplTest {

    /**
     * Taken when the instance is built; JUnit 4 builds one instance per test, so each test
     * restores the list it started with.
     */
    private val saved = FeatureToggleHolder.toggles
    private val gateway = AnalyticsGatewayImpl(mapOf(Engine.DD to ElteNixAnalyticsEngine()))

    @After fun restore() { FeatureToggleHolder.toggles = saved }

    private fun marketing(enabled: Boolean) {
        // Only the entry with this key is replaced, by a copy holding the new state; if the key is
        // absent, the list stays as it was.
        FeatureToggleHolder.toggles = saved.map {
            if (it.key == "SendMarketingAnalyticsEventsToggle") FeatureToggle(it.key, it.description, enabled) else it
        }
    }

    /**
     * Returns the params of the newest event named name, checking every 20 ms for up to 2 s, or
     * null if it never shows.
     */
    private fun recorded(name: String): Map<String, String>? {
        val until = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < until) {
            // lastOrNull: if the same name was recorded twice, the latest event's params win.
            synchronized(DTDAnalytics) { DTDAnalytics.events.lastOrNull { it.first == name } }?.let { return it.second }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun `an event with its params reaches its engine when marketing analytics is on`() {
        marketing(true)
        gateway.logEvent(AnalyticsEvent(Engine.DD, "page_view_on").addParam("page", "more"))
        gateway.sendToEngine(Engine.DD, "kyc_start_on")
        assertEquals(mapOf("page" to "more"), recorded("page_view_on"))
        // sendToEngine carries no params, so the engine records an empty map, not null.
        assertEquals(emptyMap<String, String>(), recorded("kyc_start_on"))
    }

    @Test
    fun `nothing is sent while the marketing analytics toggle is off`() {
        marketing(false)
        gateway.logEvent(AnalyticsEvent(Engine.DD, "page_view_off"))
        // An absence can't be polled for, so a fixed 200 ms wait gives a late delivery time to
        // appear before the list is checked.
        Thread.sleep(200)
        assertFalse(DTDAnalytics.events.any { it.first == "page_view_off" })
    }
}
