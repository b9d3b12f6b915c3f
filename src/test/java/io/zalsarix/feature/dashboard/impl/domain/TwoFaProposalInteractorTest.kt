/*
 * Checks the suggestion flow of TwoFaProposalInteractorImpl, using the broker repository from
 * CoinStandIn and a PreferencesContainer proxy. The proxy hands out a single
 * ApplicationPreferences object and counts saves. The test subscribes first, then calls
 * checkProposal and markProposalShown in that order, and the stream records each step.
 */
package io.zalsarix.feature.dashboard.impl.domain

import android.app.Application
import io.zalsarix.feature.coin.impl.CoinStandIn
import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.preferences.api.models.ApplicationPreferences
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The dashboard suggests 2FA to a signed-in user who has not enabled it, until the suggestion is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwoFaProposalInteractorTest {

    private val standIn = CoinStandIn("cat@example.com")
    private val appPrefs = ApplicationPreferences()
    private var saved = 0
    /**
     * getApplicationPreferences always returns the same appPrefs, so the interactor's writes are
     * visible to the test. savePreferences only bumps the counter, and every other method returns
     * null.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesContainer::class.java)) { _, m, _ ->
        when (m.name) { "getApplicationPreferences" -> appPrefs; "savePreferences" -> { saved++; null } else -> null }
    } as PreferencesContainer

    @After
    fun stop() = standIn.close()

    @Test
    fun `a user without 2FA gets the suggestion once`() {
        // Trampoline schedulers keep every step synchronous, so the values arrive before the
        // assertions.
        val schedulers = object : RxSchedulersProvider {
            override val mainScheduler = Schedulers.trampoline()
            override val ioScheduler = Schedulers.trampoline()
        }
        val interactor = TwoFaProposalInteractorImpl(standIn.remote.brokerRepository, preferences, schedulers)
        val shown = interactor.observeShowProposal().test()

        interactor.checkProposal()
        interactor.markProposalShown()

        // false on subscribe, true after checkProposal, false again after markProposalShown.
        shown.assertValues(false, true, false)
        assertTrue(appPrefs.last2FAProposalShownTime > 0)
        // Across both calls the preferences are saved exactly once.
        assertEquals(1, saved)
    }
}
