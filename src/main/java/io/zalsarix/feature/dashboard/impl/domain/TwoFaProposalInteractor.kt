/*
 * Contract for checking whether to show the proposal, observing that decision as a Boolean stream,
 * and recording it as shown.
 */
package io.zalsarix.feature.dashboard.impl.domain

import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest

interface TwoFaProposalInteractor {

    fun checkProposal()

    fun observeShowProposal():  FlowableOnBackpressureLatest<Boolean>

    fun markProposalShown()

}
