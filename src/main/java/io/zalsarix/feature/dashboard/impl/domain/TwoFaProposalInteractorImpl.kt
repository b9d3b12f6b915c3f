/*
 * Decides whether to offer the TwoFa proposal and remembers when it was last shown. checkProposal
 * loads sessions on the IO scheduler and pushes true into a shared processor. It does so only when
 * the sessions report the feature is not enabled and the stored last-shown time is more than a
 * week old. markProposalShown pushes false and saves the current time, so the next check waits
 * another week. Observers read that same processor.
 */
package io.zalsarix.feature.dashboard.impl.domain

import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.reactive.api.utils.RxUtils
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest
import io.reactivex.processors.BehaviorProcessor

internal class TwoFaProposalInteractorImpl(
    private val brokerRepository: BrokerRepository,
    private val preferencesContainer: PreferencesContainer,
    private val schedulersProvider: RxSchedulersProvider,
) : TwoFaProposalInteractor {

    /**
     * Starts at false, so a new observer sees no proposal until a check emits true. Later
     * observers get the latest value, not the whole history.
     */
    private val proposalProcessor = BehaviorProcessor.createDefault(false)

    private val disposables = CompositeDisposable()

    /**
     * Each call starts a new fetch and keeps its subscription in disposables. A check that finds
     * no reason to propose emits nothing, leaving the current value as it is.
     */
    override fun checkProposal() {
        disposables.add(
            brokerRepository
                .getSessions()
                .map { sessionsBunch ->
                    !sessionsBunch.isEnabled
                }
                .subscribeOn(schedulersProvider.ioScheduler)
                .subscribe(
                    { isMissing ->
                        val lastShownTime = preferencesContainer.applicationPreferences.last2FAProposalShownTime
                        // The proposal is shown again once a week (604800000 ms) has passed
                        if (isMissing && System.currentTimeMillis() - lastShownTime > 604800000L) {
                            proposalProcessor.onNext(true)
                        }
                    },
                    RxUtils.retryHandler,
                )
        )

    }

    /**
     * Wraps the processor so a slow consumer receives only the newest value.
     */
    override fun observeShowProposal(): FlowableOnBackpressureLatest<Boolean> =
        FlowableOnBackpressureLatest(proposalProcessor)

    override fun markProposalShown() {
        proposalProcessor.onNext(false)
        // This timestamp is what checkProposal measures its weekly interval from, so it must be
        // saved for the interval to hold across restarts.
        preferencesContainer.applicationPreferences.last2FAProposalShownTime = System.currentTimeMillis()
        preferencesContainer.savePreferences()
    }

    companion object

}
