package io.zalsarix.feature.more.impl.domain

import io.reactivex.Single
import io.zalsarix.feature.more.impl.models.AffiliateModel

/**
 * The user's referral programme, read from the broker.
 */
interface AffiliateInteractor {

    fun getAffiliate(): Single<AffiliateModel>
}
