/*
 * Returns coin colors from the local cache once a remote load has succeeded. Until then, it loads
 * remotely and stores the result.
 */
package io.zalsarix.feature.coin.color.impl.domain

import io.zalsarix.feature.coin.color.api.domain.CoinColorInteractor
import io.zalsarix.feature.coin.color.api.models.CoinColor
import io.zalsarix.feature.coin.color.impl.data.CoinColorRepositoryImpl
import io.zalsarix.feature.coin.color.impl.data.LocalCoinColorRepository
import io.reactivex.Single

class CoinColorInteractorImpl(

    private val repository: CoinColorRepositoryImpl,
    val localRepository: LocalCoinColorRepository
) : CoinColorInteractor {

    /**
     * The loaded check runs when this method is called, not when the Single is subscribed. A
     * Single built earlier may therefore still hit the network.
     */
    override fun loadCoinColors(): Single<Map<String, CoinColor>> =
        if (localRepository.loaded) {
            Single.just(localRepository.coinColors)
        } else {
            // If a coinCode appears twice, associate keeps the last entry. On any error, the
            // current local map is returned and loaded stays false, so the next call tries again.
            repository.obtainCoinColorList().map { list ->
                list.associate { response -> response.coinCode to CoinColor(response.mainColor, response.chartColor) }
            }.doOnSuccess {
                with(localRepository) {
                    loaded = true
                    coinColors = it
                }
            }.onErrorReturn { localRepository.coinColors }
        }
}
