package io.zalsarix.feature.coin.impl.domain.send.outer

import io.reactivex.Single

/**
 * The backend API the app calls has no scam-address list, so no address is flagged until one is added.
 */
class ScamInteractorImpl : ScamInteractor {

    override fun getAllScams(): Single<List<String>> = Single.just(emptyList())
}
