/*
 * Contract for loading coin colors asynchronously as one map keyed by coin code.
 */
package io.zalsarix.feature.coin.color.api.domain

import io.zalsarix.feature.coin.color.api.models.CoinColor
import io.reactivex.Single

interface CoinColorInteractor {

    fun loadCoinColors(): Single<Map<String, CoinColor>>
}
