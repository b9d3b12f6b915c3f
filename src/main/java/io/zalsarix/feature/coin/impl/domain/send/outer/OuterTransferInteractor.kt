/*
 * Contract for loading, as one Rx Single, what is needed to send a coin to an external address.
 */
package io.zalsarix.feature.coin.impl.domain.send.outer

import io.zalsarix.feature.coin.impl.models.OuterTransferSourceModel
import io.reactivex.Single

interface OuterTransferInteractor {

    fun loadOuterTransferSource(walletId: String, coinCode: String, externalAddress: String): Single<OuterTransferSourceModel>

}
