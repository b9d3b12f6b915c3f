/*
 * Calls resolveRunner on the help and promo listeners with data maps and runs each returned action
 * on a ContextWrapper. It then reads the shared DeeplinkRequest.pending value for the destination
 * and parameters. The promo action runs after the help one, so the later assertions expect the
 * promo request.
 */
package io.zalsarix.feature.more.impl.deeplink

import android.content.ContextWrapper
import android.content.Intent
import io.zalsarix.feature.more.impl.presentation.help.HelpActivity
import io.zalsarix.lib.core.notification.models.PUSH_KEY_NOTICE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MoreDeeplinkListenersTest {

    @Test
    fun helpPushAsksForTheMoreTabAndPromoLinkCarriesItsCode() {
        val help = mapOf(PUSH_KEY_NOTICE to "marketing", "noticeSubtype" to "more.help")
        // Only a push is handled.
        assertNull(HelpDeeplinkListener().resolveRunner(help, false))
        val started = ArrayList<Intent>()
        // The wrapper has no base context; overriding getPackageName and startActivity collects
        // the intents instead of launching them.
        HelpDeeplinkListener().resolveRunner(help, true)!!.action(object : ContextWrapper(null) {
            override fun getPackageName() = "com.casheron"
            override fun startActivity(intent: Intent) { started += intent }
        })
        assertEquals(DeeplinkableScreen.More, DeeplinkRequest.pending.value!!.destination)
        // The help screen opens over the More tab.
        assertEquals(listOf(HelpActivity::class.java.name), started.map { it.component!!.className })

        val promo = mapOf("deep_link_value" to "promo", "deep_link_sub1" to "WELCOME10")
        PromoDeeplinkListener().resolveRunner(promo, true)!!.action(ContextWrapper(null))
        val request = DeeplinkRequest.pending.value!!
        assertEquals(DeeplinkableScreen.Exchange, request.destination)
        assertEquals("WELCOME10", request.params["promo"])
    }
}
