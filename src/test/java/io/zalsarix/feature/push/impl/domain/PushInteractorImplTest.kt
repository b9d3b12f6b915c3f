/*
 * Runs PushInteractorImpl.dispatchMessage on payload maps and reads the notifications posted
 * through Robolectric's shadow NotificationManager. The PushRepository used here records each
 * payload passed to storePayload. The interactor is built with 58 and an empty list. The tests
 * expect the notice value to choose the channel. Payloads with requested_code 57 or less_code 50
 * are expected to be neither posted nor stored. A subscribed PayloadSubscriber whose predicate
 * matches is expected to take the push, so no notification appears.
 */
package io.zalsarix.feature.push.impl.domain

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Completable
import io.zalsarix.feature.push.api.PayloadSubscriber
import io.zalsarix.feature.push.api.models.CampaignStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushInteractorImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val stored = mutableListOf<Map<String, String>>()
    private val repository = object : PushRepository {
        override fun updateCampaignStatus(campaignId: String, login: String, status: CampaignStatus) = Completable.complete()
        override fun storePayload(additionalData: Map<String, String>) { stored += additionalData }
        override suspend fun syncCampaign(campaignId: String, login: String): Any = login
    }
    private val interactor = PushInteractorImpl(58, emptyList(), repository)

    /**
     * Returns every notification posted so far in this test's application.
     */
    private fun posted() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun `a push is shown on the channel its notice names`() {
        interactor.dispatchMessage(context, mapOf("notice" to "NOTICE", "title" to "Maintenance", "text" to "Tonight"))
        interactor.dispatchMessage(context, mapOf("notice" to "marketing", "title" to "Bonus"))
        // "NOTICE" is expected on the "system" channel and "marketing" on "info". Both payloads
        // are also expected to reach storePayload.
        assertEquals(setOf("system", "info"), posted().map { it.channelId }.toSet())
        assertEquals(2, stored.size)
    }

    @Test
    fun `a push for another version code is dropped`() {
        // Because stored stays empty, both payloads must be dropped before storePayload is
        // reached.
        interactor.dispatchMessage(context, mapOf("requested_code" to "57", "title" to "Old"))
        interactor.dispatchMessage(context, mapOf("less_code" to "50", "title" to "Old too"))
        assertEquals(0, posted().size)
        assertEquals(0, stored.size)
    }

    @Test
    fun `a matching subscriber takes the push instead of the system notification`() {
        // The predicate matches on the notice value, so the "wallet" push below goes to this
        // subscriber.
        interactor.subscribe(PayloadSubscriber.create("screen") { it["notice"] == "wallet" })
        interactor.dispatchMessage(context, mapOf("notice" to "wallet", "title" to "Deposit"))
        assertEquals(0, posted().size)
    }
}
