/*
 * Checks that the launcher from RootFeatureHolder starts GlobalNavigationActivity with new-task
 * and clear-task flags. The started intent is read from Robolectric's record of activities started
 * from the application. The container throws on every request, so the test fails if building the
 * API or launching asks for any other feature.
 */
package io.zalsarix.feature.root.impl.di

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.root.api.di.RootFeatureApi
import io.zalsarix.feature.root.impl.presentation.GlobalNavigationActivity
import io.zalsarix.lib.core.di.FeatureContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RootFeatureHolderTest {

    @Test
    fun `the root launcher opens the main screen in a new task`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val api = RootFeatureHolder(object : FeatureContainer {
            override fun <T> getFeature(clazz: Class<T>): T = error("not needed")
        }).get() as RootFeatureApi
        api.launcher.launch(app, true)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GlobalNavigationActivity::class.java.name, started.component?.className)
        // The flags must equal exactly this pair, so any extra flag also fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags)
    }
}
