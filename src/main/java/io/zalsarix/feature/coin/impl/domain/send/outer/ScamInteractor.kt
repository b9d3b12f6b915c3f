package io.zalsarix.feature.coin.impl.domain.send.outer

import io.reactivex.Single

/**
 * Addresses known as scams; the outer transfer screen warns about and refuses a recipient on the list.
 */
interface ScamInteractor {

    fun getAllScams(): Single<List<String>>
}
