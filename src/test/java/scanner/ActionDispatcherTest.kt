/*
 * Checks that ActionDispatcher hands a scanned string back as the scanner activity's result and
 * finishes that activity.
 */
package scanner

import android.app.Activity
import io.zalsarix.feature.scanner.impl.presentation.ScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActionDispatcherTest {

    @Test
    fun `a scanned code is handed back to the caller and the scanner closes`() {
        // get() returns the activity without running create, so no lifecycle method has run when
        // the dispatcher acts.
        val activity = Robolectric.buildActivity(ScannerActivity::class.java).get()
        ActionDispatcher(activity, 0).invoke("bitcoin:bc1qexample")
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // The scanned text must come back unchanged under the SCANNER_FEATURE_RESULT extra.
        assertEquals("bitcoin:bc1qexample", shadow.resultIntent.getStringExtra("SCANNER_FEATURE_RESULT"))
        assertTrue(activity.isFinishing)
    }
}
