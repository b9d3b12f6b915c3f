package io.zalsarix.wallet

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.splash.impl.presentation.language.TeldaTixActivity
import io.zalsarix.stub.keystore.AndroidKeyStoreStandIn
import io.zalsarix.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalletStartTest {

    companion object {
        // The application opens the key store in onCreate, before a test body runs.
        @JvmStatic @BeforeClass fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    @Test
    fun freshStartLeadsAGuestToTheLanguagePick() {
        val port = java.net.URI(System.getProperty("wallet.host")).port
        BackendStandIn.start(port).use {
            val app = ApplicationProvider.getApplicationContext<Application>()
            assertEquals(WalletApplication::class.java, app.javaClass)
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // The manifest's providers (Firebase, Picasso, ...), as the host starts them.
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.sortedByDescending { it.initOrder }?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it)
            }
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch).setup()
            var next: Intent? = null
            val end = System.currentTimeMillis() + 20_000
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(app).nextStartedActivity
                Thread.sleep(50)
            }
            assertEquals(TeldaTixActivity::class.java.name, next?.component?.className)
        }
    }
}
