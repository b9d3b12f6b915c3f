package io.zalsarix.feature.twofa.impl.presentation.legacy.confirmation.view

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.reactive.api.di.ReactiveApi
import io.zalsarix.feature.reactive.impl.schedulers.provider.RxSchedulersProviderImpl
import io.zalsarix.feature.twofa.impl.launcher.TwoFAFeatureLauncherImpl
import io.zalsarix.lib.core.di.FeatureContainer
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The host's features the base activity touches; each is an inert stand-in (the prompt itself needs none). */
class PromptHostApp : Application(), FeatureContainer {
    @Suppress("UNCHECKED_CAST")
    override fun <T> getFeature(clazz: Class<T>): T =
        if (clazz == ReactiveApi::class.java) object : ReactiveApi { override val rxSchedulersProvider = RxSchedulersProviderImpl() } as T else inert(clazz)

    @Suppress("UNCHECKED_CAST")
    private fun <T> inert(c: Class<T>): T = Proxy.newProxyInstance(c.classLoader, arrayOf(c)) { _, m, _ ->
        if (m.returnType.isInterface) inert(m.returnType) else null
    } as T
}

/** The public code prompt: started by the launcher with a type, it returns the typed code once it is complete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PromptHostApp::class)
class TwoFaProtectionActivityTest {

    @Test
    fun `the prompt returns the authenticator code once all its digits are typed`() {
        val intent = TwoFAFeatureLauncherImpl().createProtectionIntent(ApplicationProvider.getApplicationContext(), 3)
        ActivityScenario.launchActivityForResult<TwoFaProtectionActivity>(intent).use { scenario ->
            scenario.onActivity {
                it.binding.pinEditText.setText("12345")
                assertFalse(it.binding.actionButton.isEnabled)
                it.binding.pinEditText.setText("123456")
                it.binding.actionButton.performClick()
            }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            assertEquals("123456", scenario.result.resultData.getStringExtra("TWO_FA_PIN_FEATURE_RESULT"))
        }
    }
}
