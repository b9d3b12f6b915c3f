/*
 * Checks the toggle interactor from ToggleFeatureHolder together with the global
 * FeatureToggleHolder.toggles that isToggleEnabled reads. writeToggles stores a list.
 * loadMergedToggles is expected to return exactly toggleList's keys in toggleList's order, with
 * stored values applied by key. Because toggles is global, reset puts toggleList back after each
 * test so a merged list never leaks into another test. validateUniqueKeys is expected to throw
 * IllegalStateException on a repeated key, and isToggleEnabled to throw for a toggle that was not
 * declared.
 */
package io.zalsarix.feature.toggle.impl.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.toggle.api.Toggle
import io.zalsarix.feature.toggle.api.di.ToggleApi
import io.zalsarix.feature.toggle.api.models.FeatureToggle
import io.zalsarix.feature.toggle.api.utils.FeatureToggleHolder
import io.zalsarix.feature.toggle.api.utils.isToggleEnabled
import io.zalsarix.feature.toggle.api.utils.toggleList
import io.zalsarix.lib.core.di.FeatureContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The test expects this toggle off by default. It also expects a stored FeatureToggle keyed
 * "StrictModeToggle" to switch it on once the merged list is installed.
 */
object StrictModeToggle : Toggle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToggleFeatureTest {

    private val interactor = (ToggleFeatureHolder(object : FeatureContainer {
        override fun <T> getFeature(clazz: Class<T>): T = error("no feature needed")
    }, ApplicationProvider.getApplicationContext()).get() as ToggleApi).toggleInteractor()

    @After
    fun reset() {
        FeatureToggleHolder.toggles = toggleList
    }

    @Test
    fun `stored toggles override the built-in ones by key and switch the feature`() {
        assertFalse(isToggleEnabled(StrictModeToggle))
        // The "Gone" entry is written too, yet the merged keys must still equal toggleList's keys,
        // so that entry adds no key.
        interactor.writeToggles(listOf(FeatureToggle("StrictModeToggle", "", true), FeatureToggle("Gone", "", true)))
            .getOrThrow()

        val merged = interactor.loadMergedToggles().getOrThrow()
        assertEquals(toggleList.map { it.key }, merged.map { it.key })
        // isToggleEnabled reads this global, so the stored value takes effect only after the
        // merged list is assigned here.
        FeatureToggleHolder.toggles = merged
        assertTrue(isToggleEnabled(StrictModeToggle))
    }

    @Test
    fun `duplicate keys and undeclared toggles are refused`() {
        assertThrows(IllegalStateException::class.java) {
            interactor.validateUniqueKeys(listOf(FeatureToggle("A", "", true), FeatureToggle("A", "", false)))
        }
        // An anonymous Toggle has no entry in the toggle list, and the test expects a
        // RuntimeException for it.
        assertThrows(RuntimeException::class.java) { isToggleEnabled(object : Toggle {}) }
    }
}
