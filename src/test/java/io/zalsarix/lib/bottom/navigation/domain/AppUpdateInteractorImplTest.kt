package io.zalsarix.lib.bottom.navigation.domain

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Single
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.config.api.domain.FirebaseRemoteConfigInteractor
import io.zalsarix.lib.bottom.navigation.models.ApplicationUpdateType
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AppUpdateInteractorImplTest {

    private fun <T> unused(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    /** The installed build is version 10; Play offers version 12. */
    private fun updateTypeWithCriticalVersion(critical: Int): ApplicationUpdateType {
        val manager = FakeAppUpdateManager(ApplicationProvider.getApplicationContext()).apply { setUpdateAvailable(12) }
        val remoteConfig = object : FirebaseRemoteConfigInteractor {
            override fun observeConfig(): Single<FirebaseRemoteConfig> = Single.never()
            override fun getUpdateCritical(): Int = critical
        }
        val interactor = AppUpdateInteractorImpl(manager, 10, remoteConfig, unused(PreferencesContainer::class.java), unused(RxSchedulersProvider::class.java))
        interactor.checkForUpdate()
        shadowOf(Looper.getMainLooper()).idle()
        return interactor.observeUpdateType().blockingFirst()
    }

    @Test
    fun buildOlderThanTheCriticalVersionMustUpdate() {
        assertEquals(ApplicationUpdateType.CRITICAL_UPDATE, updateTypeWithCriticalVersion(11))
    }

    @Test
    fun otherBuildsGetTheUpdateOffer() {
        assertEquals(ApplicationUpdateType.FLEXIBLE_UPDATE, updateTypeWithCriticalVersion(5))
    }
}
