/*
 * Extends the public dashboard API so one object supplies both the launcher and the TwoFa proposal
 * interactor.
 */
package io.zalsarix.feature.dashboard.impl.di.inner

import io.zalsarix.feature.dashboard.api.di.DashboardFeatureApi
import io.zalsarix.feature.dashboard.impl.domain.TwoFaProposalInteractor

interface DashboardInnerApi: DashboardFeatureApi {

    val twoFaProposalInteractor: TwoFaProposalInteractor

}
