/*
 * Checks SystemMessageDeeplinkListener.resolveRunner. A push whose notice is "NOTICE", resolved
 * for a signed-in start, is expected to yield a runner whose action starts NoticeActivity with a
 * SystemMessage built from the payload. Any other notice value, or a signed-out start, is expected
 * to give null. The started intent is read through Robolectric's shadow of a real activity created
 * with setup().
 */
package io.zalsarix.feature.system.message.impl.deeplink

import android.app.Activity
import android.app.Application
import io.zalsarix.feature.system.message.impl.presentation.item.NoticeActivity
import io.zalsarix.lib.entity.models.parcelable.SystemMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemMessageDeeplinkListenerTest {

    private val push = mapOf("notice" to "NOTICE", "guid" to "n1", "title" to "Hello", "text" to "Subject")

    @Test
    fun `a NOTICE push opens the notice screen with the message built from the payload`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The !! makes the test fail with a NullPointerException if no runner is returned.
        SystemMessageDeeplinkListener().resolveRunner(push, true)!!.action(activity)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NoticeActivity::class.java.name, intent.component!!.className)
        // The single-argument getParcelableExtra is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val message = intent.getParcelableExtra<SystemMessage>("SYSTEM_MESSAGE")!!
        assertEquals("n1", message.guid)
        // guid comes from the payload's "guid" key. "NEW" is not in the payload, so the listener
        // itself sets this status.
        assertEquals("NEW", message.status)
    }

    @Test
    fun `other pushes and a signed-out start get no runner`() {
        assertNull(SystemMessageDeeplinkListener().resolveRunner(push + ("notice" to "wallet"), true))
        assertNull(SystemMessageDeeplinkListener().resolveRunner(push, false))
    }
}
