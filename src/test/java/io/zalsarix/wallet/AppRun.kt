package io.zalsarix.wallet

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import io.zalsarix.stub.keystore.AndroidKeyStoreStandIn
import io.zalsarix.stub.server.Account
import io.zalsarix.stub.server.BackendStandIn
import io.zalsarix.feature.remote.service.api.di.RemoteServiceFeatureApi
import io.zalsarix.feature.token.api.di.TokenApi
import io.zalsarix.lib.android.ServiceLocator
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.ContinuationInterceptor
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.time.Duration

/** The app as its host runs it, for the app-level tests: key store, backend stand-in, device, providers, started activities. */
object AppRun {

    lateinit var server: BackendStandIn

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Call from @BeforeClass: the application opens the key store and its network client in onCreate. */
    fun startServer(): BackendStandIn {
        AndroidKeyStoreStandIn.install()
        // A port asked for by number: MockWebServer then lets it be bound again at once (a restart on it, SplashRoutesTest); with 0 its closed connections hold it.
        server = BackendStandIn.start(java.net.ServerSocket(0).use { it.localPort })
        System.setProperty("wallet.host", server.baseUrl)
        return server
    }

    /**
     * Runs an app-level test class (with @LazyApplication(ON): the application is made when first asked for) as a phone
     * starts the app: before each test it has [device] played on the application before its onCreate, whose start-up work
     * (the coin formats' request, on another thread) would otherwise run before the device had its ANDROID_ID and Firebase.
     */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            super.beforeTest(sandbox, method, bootstrappedMethod)
            sandbox.bootstrappedClass<Any>(AppRun::class.java).getMethod("beforeOnCreate").invoke(null)
        }
    }

    private var played: Application? = null

    @JvmStatic fun beforeOnCreate() = ApplicationLifecycleMonitorRegistry.getInstance()
        .addLifecycleCallback { app, stage -> if (stage == ApplicationStage.PRE_ON_CREATE) played = app.also(::device) }

    /** The application, made (unless a rule has made it) after [device], as [Runner] plays it. */
    fun prepareDevice() = check(app === played) { "an app-level test runs with AppRun.Runner and @LazyApplication(ON)" }

    /** The device as an install sees it, and the manifest's providers (Firebase, Picasso, ...) as the host starts them before Application.onCreate. */
    private fun device(app: Application) {
        // A phone used by touch; in Robolectric's keyboard mode a focused sheet's drag-handle tooltip polls every frame, so the looper never idles.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A device has an ANDROID_ID (sent in the tracking header); Robolectric leaves it unset.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e77c0de0a1d0001")
        // The process name and an online network, as the start runner plays them.
        io.zalsarix.start.AppStart.device(app)
        // A phone delivers every frame and message asked for; Robolectric's reset between tests drops those still queued, and
        // Compose's main-thread dispatcher (one per process), still marked as waiting for them, would queue every later task
        // (the splash's route, a snapshot's changes) forever: the frame it waits for is delivered here.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        (AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(ui) as Choreographer.FrameCallback)
            .doFrame(SystemClock.uptimeMillis() * 1_000_000)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.sortedByDescending { it.initOrder }?.forEach {
            @Suppress("UNCHECKED_CAST")
            // ML Kit's static context outlives an earlier test's application in this JVM: its provider refuses a second start.
            runCatching { Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it) }
        }
    }

    /** Signs [login] up through the app's own broker repository (the mailed code entered) and saves the session as the app does. */
    fun signUp(login: String): Account {
        server.store.accounts.remove(login)
        val broker = ServiceLocator.application.getFeature(RemoteServiceFeatureApi::class.java).brokerRepository
        val auth = runBlocking {
            broker.fetchOrders(login, "Secret123", "push", "en").blockingGet()
            broker.submitDetails(login, "Secret123", server.lastCode(login)!!, "push", null, "af")
        }
        ServiceLocator.application.getFeature(TokenApi::class.java).getTokenStorage().saveSession(auth.login, auth.authToken, auth.sessionToken)
        return server.store.accounts.getValue(login)
    }

    /** Starts the manifest's launcher and returns the next activity the app starts. */
    fun launch(): Intent? {
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return next()
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent?): Activity =
        Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup().get()

    /** Runs the main looper, its clock ahead of the wall clock (the app's own waits, such as the push token's 20 s, run out), until [done] gives a value, up to [millis]. */
    fun <T> await(millis: Long = 40_000, done: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            done()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The next activity the app starts. */
    fun next(): Intent? = await { shadowOf(app).nextStartedActivity }

    /** Clicks the Compose element labelled [text] (the lowest clickable one when null) [times] times, each once it is shown and enabled, then waits for the next activity. */
    fun click(activity: Activity, text: String? = null, times: Int = 1): Intent? {
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        repeat(times) {
            await { root(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true)
                ?.filter { SemanticsActions.OnClick in it.config && (text == null || it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text }) }
                ?.maxByOrNull { it.boundsInWindow.bottom }?.takeIf { SemanticsProperties.Disabled !in it.config } }!!.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        return next()
    }
}
