/*
 * Tests AppUpdateInteractorImpl and BottomNavigationViewModel over Play's FakeAppUpdateManager,
 * which offers version 12 while the installed build is 10. The critical version comes from a
 * remote-config interactor stubbed inline. Trampoline schedulers run Rx work on the calling
 * thread, and idling the main looper delivers the manager's callbacks, so state can be read right
 * after each call. Dashboard tests start the model's screen and act through the fake manager's
 * user and download steps. They then stop and start the screen again to see which dialog the model
 * picks on return.
 */
package io.zalsarix.lib.bottom.navigation.domain

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest
import io.reactivex.schedulers.Schedulers
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.models.ApplicationPreferences
import io.zalsarix.feature.push.api.domain.PushInteractor
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.config.api.domain.FirebaseRemoteConfigInteractor
import io.zalsarix.lib.bottom.navigation.models.ApplicationUpdateType
import io.zalsarix.lib.bottom.navigation.models.UpdateDialog
import io.zalsarix.lib.bottom.navigation.presentation.BottomNavigationViewModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AppUpdateInteractorImplTest {

    /**
     * A proxy that answers every call with null, for dependencies whose results these tests never
     * use.
     */
    private fun <T> unused(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    /** Play offers version 12, its update three days old. */
    private val manager = FakeAppUpdateManager(ApplicationProvider.getApplicationContext()).apply { setUpdateAvailable(12); setClientVersionStalenessDays(3) }
    private val applicationPreferences = ApplicationPreferences()
    /**
     * Returns the shared applicationPreferences only from getApplicationPreferences, and null from
     * every other method.
     */
    private val preferences = PreferencesContainer::class.java.let { type ->
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> applicationPreferences.takeIf { m.name == "getApplicationPreferences" } })
    }
    /**
     * Trampoline runs each task at once on the calling thread, so both main and io work finish
     * before a call returns.
     */
    private val rx = object : RxSchedulersProvider {
        override val mainScheduler = Schedulers.trampoline()
        override val ioScheduler = Schedulers.trampoline()
    }

    /** The installed build is version 10. */
    private fun interactor(critical: Int) = AppUpdateInteractorImpl(manager, 10, object : FirebaseRemoteConfigInteractor {
        // The config never emits or ends, so the critical version given here comes only from
        // getUpdateCritical.
        override fun observeConfig(): Single<FirebaseRemoteConfig> = Single.never()
        override fun getUpdateCritical(): Int = critical
    }, preferences, rx)

    /**
     * The main looper is idled after the check so the fake manager's answer arrives before the
     * first update type is read.
     */
    private fun updateTypeWithCriticalVersion(critical: Int): ApplicationUpdateType {
        val interactor = interactor(critical)
        interactor.checkForUpdate()
        shadowOf(Looper.getMainLooper()).idle()
        return interactor.observeUpdateType().blockingFirst()
    }

    /** The bottom navigation's model (the dashboard's update dialogs), its screen started; [screen] goes on to stop and start it again. */
    private val screen = unused(LifecycleOwner::class.java)
    private fun dashboard(critical: Int) = BottomNavigationViewModel(interactor(critical), object : BottomNavigationInteractor {
        // Fixed zero results keep notices and badges out of the dialog state under test.
        override fun fetchNotices() = CompletableFromSingle(Single.just(0))
        override fun observeBadgeCount() = FlowableOnBackpressureLatest(Flowable.just(0))
    }, unused(PushInteractor::class.java), rx).also { it.onStart(screen); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Stopping and then starting on the same owner imitates leaving the app and coming back.
     */
    private fun BottomNavigationViewModel.restart() { onStop(screen); onStart(screen); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Built without any lifecycle step, and a new one on each access; the update flows only need
     * it as something to start from.
     */
    private val activity get() = Robolectric.buildActivity(Activity::class.java).get()

    @Test
    fun buildOlderThanTheCriticalVersionMustUpdate() {
        // Installed 10 against critical 11: the build is older, so the update becomes critical.
        assertEquals(ApplicationUpdateType.CRITICAL_UPDATE, updateTypeWithCriticalVersion(11))
    }

    @Test
    fun otherBuildsGetTheUpdateOffer() {
        // Installed 10 against critical 5: the build is not below the critical version, so a
        // flexible update is offered.
        assertEquals(ApplicationUpdateType.FLEXIBLE_UPDATE, updateTypeWithCriticalVersion(5))
    }

    @Test
    fun anImmediateUpdateLeftUnfinishedComesBackBehindTheGate() {
        val model = dashboard(11)
        assertEquals(UpdateDialog.CRITICAL_UPDATE, model.state.value.updateDialog)
        model.onStartCriticalUpdate(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // The fake manager must show Play's immediate update flow once the critical update starts.
        assertTrue(manager.isImmediateFlowVisible)
        // The user leaves Play's update screen while it downloads, and comes back to the app.
        manager.userAcceptsUpdate()
        // The download is left started but unfinished, so after the restart the critical dialog
        // must come back.
        manager.downloadStarts()
        model.restart()
        assertEquals(UpdateDialog.CRITICAL_UPDATE, model.state.value.updateDialog)
    }

    @Test
    fun aFlexibleUpdateDownloadedWhileAwayIsOfferedForInstall() {
        val model = dashboard(5)
        assertEquals(UpdateDialog.UPDATE, model.state.value.updateDialog)
        model.onStartUpdate(activity)
        shadowOf(Looper.getMainLooper()).idle()
        manager.userAcceptsUpdate()
        // The screen stops before the download runs and finishes, so the model only learns of it
        // on restart.
        model.onStop(screen)
        manager.downloadStarts()
        manager.downloadCompletes()
        model.restart()
        assertEquals(UpdateDialog.INSTALL, model.state.value.updateDialog)
        model.onInstallUpdate()
        // Choosing install must bring up the fake manager's install splash.
        assertTrue(manager.isInstallSplashScreenVisible)
    }
}
