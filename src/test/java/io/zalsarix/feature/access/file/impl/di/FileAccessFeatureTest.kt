/*
 * Robolectric test that builds the file-access feature from its holder and checks that secure file
 * data survives a write and a read.
 */
package io.zalsarix.feature.access.file.impl.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.zalsarix.feature.access.file.api.di.FileAccessApi
import io.zalsarix.feature.access.file.api.models.FileSecureData
import io.zalsarix.lib.core.di.FeatureContainer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileAccessFeatureTest {

    /**
     * Any getFeature call throws, so this test passes only while the holder asks its container for
     * no other feature.
     */
    private val api = FileAccessFeatureHolder(object : FeatureContainer {
        override fun <T> getFeature(clazz: Class<T>): T = error("no feature needed")
    }, ApplicationProvider.getApplicationContext()).get() as FileAccessApi

    @Test
    fun `the secure file keeps a 16-byte IV before the data, whatever name is asked for`() {
        // Nothing has been written yet, so the first read must give null.
        assertNull(api.getSecureFileAccess().createOperator("a").read())
        val iv = ByteArray(16) { it.toByte() }
        api.getSecureFileAccess().createOperator("a").write(FileSecureData(iv, byteArrayOf(7, 8, 9)))

        // The reader uses a different name from the writer yet gets the same IV and data back, so
        // the operator name does not choose the file.
        val read = api.getSecureFileAccess().createOperator("b").read()!!
        assertArrayEquals(iv, read.iv)
        assertArrayEquals(byteArrayOf(7, 8, 9), read.encryptedData)
    }
}
