/*
 * Checks that PushNotice.isTargetNotice matches a payload's notice value: "aml" targets AML, while
 * "notice" does not target NOTICE.
 */
package io.zalsarix.lib.core.notification.models

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PushNoticeTest {

    @Test
    fun payloadTargetsANoticeByItsExactName() {
        assertTrue(PushNotice.isTargetNotice(PushNotice.AML, mapOf(PUSH_KEY_NOTICE to "aml")))
        assertFalse(PushNotice.isTargetNotice(PushNotice.NOTICE, mapOf(PUSH_KEY_NOTICE to "notice")))
    }
}
