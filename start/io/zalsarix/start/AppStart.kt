/*
 * The start command (README "Start"): runs the app the way its host does. Starts the backend stand-in when it is on
 * the class path, launches the manifest's LAUNCHER activity under Robolectric through the real Application, follows
 * every activity the app starts itself, taps on where a screen waits for the user (the lowest clickable element, as
 * a person reaching for the main button), and writes a PNG of every screen it reaches to target/screens/NN-Name.png.
 * Then it starts the launcher once more with what the first run saved. Not a test: it only reports what it saw.
 * Settings (system properties): start.until = activity simple names to stop at (default WelcomeActivity,
 * GlobalNavigationActivity), start.taps = taps per screen at most (default 8), start.wait = ms a screen may take to
 * settle (default 20000).
 */
package io.zalsarix.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {

    private val out = File("target/screens")
    private var shot = 0
    private val until = System.getProperty("start.until", "WelcomeActivity,GlobalNavigationActivity").split(',')
    private val maxTaps = System.getProperty("start.taps", "8").toInt()
    private val settleMs = System.getProperty("start.wait", "20000").toLong()
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private var answered: Any? = null

    companion object {
        // The Application opens the key store in onCreate.
        @JvmStatic @BeforeClass fun keyStore() = io.zalsarix.stub.keystore.AndroidKeyStoreStandIn.install()

        /**
         * What a phone gives every app and Robolectric leaves out (the device's part, not the app's):
         * - the process name: a phone runs the app in a process named after its package; Robolectric leaves
         *   ApplicationInfo.processName null, so WorkManager takes this for a secondary process and runs no worker;
         * - a network: a phone online has one with internet, checked (WorkManager's CONNECTED waits for VALIDATED), and at a
         *   callback's registration Android tells it the network is there. Robolectric only stores the callback (the app's,
         *   BaseActivityViewModel.onResume), so every screen would show "No internet connection": the registered callbacks
         *   are told once an activity has resumed.
         */
        fun device(app: Application) {
            app.applicationInfo.processName = app.packageName
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val network = connectivity.activeNetwork!!
            val capabilities = connectivity.getNetworkCapabilities(network)!!
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityPostResumed(activity: Activity) =
                    shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
                override fun onActivityCreated(activity: Activity, state: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        }
    }

    @Test
    fun start() {
        out.mkdirs()
        out.listFiles()?.forEach { it.delete() }
        val backend = startBackend()
        try {
            // A phone has these before Application.onCreate (the application is made lazily, here): played at its PRE_ON_CREATE.
            ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback { app, stage -> if (stage == ApplicationStage.PRE_ON_CREATE) {
            // A device has an ANDROID_ID (the tracking header sends it); Robolectric leaves it unset.
            android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e77c0de0a1d0001")
            device(app)
            // The host starts the manifest's providers (Firebase, Picasso, androidx.startup); Robolectric leaves them out.
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.sortedByDescending { it.initOrder }?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it)
            }
            } }
            val app = ApplicationProvider.getApplicationContext<Application>()
            println("[start] application ${app.javaClass.name}")
            val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) { "no LAUNCHER activity" }
            println("[start] first start")
            run(launch)
            controllers.forEach { runCatching { it.pause().stop().destroy() } }
            controllers.clear()
            println("[start] second start, with what the first one saved")
            run(launch)
        } finally {
            backend?.close()
        }
    }

    /** Follows the activities from [first] until one of [until] is reached or nothing more happens. */
    private fun run(first: Intent) {
        val back = ArrayList<Activity>()
        var activity = open(first)
        var steps = 0
        var taps = 0
        while (steps++ < 60) {
            val next = settle(activity)
            shoot(activity)
            val name = activity.javaClass.simpleName
            if (next?.component != null) {
                back += activity
                activity = open(next)
                taps = 0
                continue
            }
            if (activity.isFinishing) {
                // Back to the activity below it, with the result it asked for.
                val below = back.removeLastOrNull()?.takeIf { !it.isFinishing } ?: return
                val shadow = shadowOf(activity)
                shadowOf(below).receiveResult(activity.intent, shadow.resultCode, shadow.resultIntent)
                activity = below
                continue
            }
            if (name in until) {
                println("[start] reached $name")
                return
            }
            if (taps++ >= maxTaps || !tap(activity)) {
                println("[start] $name waits; nothing more to tap")
                return
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        val cls = Class.forName(checkNotNull(intent.component).className) as Class<Activity>
        println("[start] -> ${cls.simpleName}")
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        return controller.get()
    }

    /**
     * Runs the main looper until the app starts another activity, finishes this one, or [settleMs] has passed.
     * A permission the app asks for is granted, as a person tapping "Allow" would.
     */
    private fun settle(activity: Activity): Intent? {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val end = System.currentTimeMillis() + settleMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The permission dialog (no component) is answered below, not followed.
            app.nextStartedActivity?.takeIf { it.component != null }?.let { return it }
            shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }?.let { request ->
                answered = request
                println("[start] allow ${request.requestedPermissions.joinToString()}")
                app.grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(
                    request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
                )
            }
            if (activity.isFinishing) return null
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return null
    }

    /** Taps the lowest clickable element of the screen, the way a person reaches for the main button. */
    private fun tap(activity: Activity): Boolean {
        val decor = activity.window.decorView
        val targets = ArrayList<RectF>()
        collect(decor, targets)
        val target = targets.maxByOrNull { it.bottom } ?: return false
        val location = IntArray(2).also { decor.getLocationInWindow(it) }
        val x = target.centerX() - location[0]
        val y = target.centerY() - location[1]
        println("[start] tap ${activity.javaClass.simpleName} at ${x.toInt()},${y.toInt()}")
        val time = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        decor.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }

    /** Window bounds of clickable Compose nodes and clickable Views. */
    private fun collect(view: View, into: MutableList<RectF>) {
        if (view.visibility != View.VISIBLE) return
        if (view is RootForTest) {
            view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .filter { SemanticsActions.OnClick in it.config }
                .forEach { val b = it.boundsInWindow; into += RectF(b.left, b.top, b.right, b.bottom) }
        } else if (view.isClickable && view.isEnabled && view.width > 0 && view.height > 0) {
            val p = IntArray(2).also { view.getLocationInWindow(it) }
            into += RectF(p[0].toFloat(), p[1].toFloat(), (p[0] + view.width).toFloat(), (p[1] + view.height).toFloat())
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun shoot(activity: Activity) {
        val decor = activity.window.decorView
        if (decor.width == 0 || decor.height == 0) return
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File(out, "%02d-%s.png".format(++shot, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screen $file")
    }

    /** The backend stand-in (stubs/server) when it is built, on the port of the setting wallet.host. */
    private fun startBackend(): AutoCloseable? {
        val cls = runCatching { Class.forName("io.zalsarix.stub.server.BackendStandIn") }.getOrNull() ?: return null.also {
            println("[start] no backend stand-in on the class path")
        }
        val port = System.getProperty("wallet.host")?.let { java.net.URI(it).port }?.takeIf { it > 0 } ?: 8089
        val companion = cls.getField("Companion").get(null)
        val start = companion.javaClass.getMethod("start", Int::class.javaPrimitiveType, Long::class.javaPrimitiveType)
        println("[start] backend stand-in on 127.0.0.1:$port")
        return start.invoke(companion, port, 10 * 60_000L) as AutoCloseable
    }
}
