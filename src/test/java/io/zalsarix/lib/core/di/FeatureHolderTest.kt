/*
 * Checks that BaseFeatureHolder keeps calling create until it gets a non-null value and then
 * reuses that value, and that FeatureHolderManager refuses an empty map.
 */
package io.zalsarix.lib.core.di

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class FeatureHolderTest {

    /**
     * Each create call takes the next queued result and counts itself, so the test can see how
     * often create ran.
     */
    private class CountingHolder(private val results: ArrayDeque<String?>) : BaseFeatureHolder<String>(null) {
        var created = 0
        override fun create(): String? = results.removeFirst().also { created++ }
    }

    @Test
    fun createsOnceAndRetriesAfterNull() {
        // Trace of the queue null, "api", "other": get gives null, then stores "api", then reuses
        // it, so create runs twice.
        val holder = CountingHolder(ArrayDeque(listOf(null, "api", "other")))
        assertEquals(null, holder.get())
        assertSame("api", holder.get())
        assertSame("api", holder.get())
        assertEquals(2, holder.created)
    }

    @Test(expected = IllegalArgumentException::class)
    fun managerRefusesAnEmptyMap() {
        FeatureHolderManager(emptyMap())
    }
}
