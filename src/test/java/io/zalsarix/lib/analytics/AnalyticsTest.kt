/*
 * Checks that Analytics hands its data to DTDUserCard and DTDAnalytics, whose values map and
 * events list the tests read right after each call. The push-card test creates only the common
 * notification channel. The card must then report that channel true and the trading channel, never
 * created, false.
 */
package io.zalsarix.lib.analytics

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.eltenix.analytics.external.analytics.DTDAnalytics
import com.eltenix.analytics.external.people.DTDUserCard
import io.zalsarix.lib.core.notification.models.PushChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {

    @Test
    fun pushCardCarriesEachChannelState() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Only the common channel is created; the trading channel is left missing on purpose.
        context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(PushChannel.COMMON.id, "common", NotificationManager.IMPORTANCE_DEFAULT)
        )
        Analytics.updatePushCard(context)
        assertEquals(true, DTDUserCard.values["push_channel_common"])
        assertEquals(false, DTDUserCard.values["push_channel_trading"])
    }

    @Test
    fun eventGoesOutWithItsParameters() {
        Analytics.trackEvent("login", mapOf("method" to "google"))
        // The last recorded event must be the name paired with the same parameter map.
        assertEquals("login" to mapOf("method" to "google"), DTDAnalytics.events.last())
    }
}
