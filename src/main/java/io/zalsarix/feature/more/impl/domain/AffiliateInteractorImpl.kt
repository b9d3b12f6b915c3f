/*
 * Fetches affiliate programme data from the broker repository. Inside the returned Single, it maps
 * the data into an AffiliateModel with a summed referral count and a list of amounts per coin.
 */
package io.zalsarix.feature.more.impl.domain

import io.zalsarix.feature.reactive.api.schedulers.provider.RxSchedulersProvider
import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.reactivex.Single
import io.zalsarix.feature.more.impl.models.AffiliateModel
import io.zalsarix.feature.remote.service.impl.models.AffiliateProgramResponse
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import io.zalsarix.lib.entity.models.parcelable.CoinFormatValue
import java.math.BigDecimal

class AffiliateInteractorImpl(
    private val brokerRepository: BrokerRepository,
    private val schedulersProvider: RxSchedulersProvider,
) : AffiliateInteractor {

    override fun getAffiliate(): Single<AffiliateModel> =
        brokerRepository.getExchangeRates().map { it.toModel() }

    // Both programmes' referrals are counted together; each amount keeps its own scale.
    private fun AffiliateProgramResponse.toModel() = AffiliateModel(
        referralUrl,
        p2pReferralsCount + tradingReferralsCount,
        p2pAmountMap.orEmpty().toValues(),
        tradingAmountMap.orEmpty().toValues()
    )

    /**
     * Each map entry becomes one value whose format reuses the code for all three text fields and
     * takes its decimals from the amount. For example, "USDT" with 12.50 gives scale 2.
     */
    private fun Map<String, BigDecimal>.toValues() =
        map { (code, amount) -> CoinFormatValue(amount, CoinFormat(code, code, code, amount.scale())) }

}
