/*
 * Contract for a live stream of Crypto updates: set the coin ids, start with a lifecycle stream,
 * observe, and reconnect.
 */
package io.zalsarix.feature.network.socket.api.data

import io.zalsarix.lib.entity.models.parcelable.affected.Crypto
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest

interface SocketDataSource {
    fun setCoinIds(coinIds: LinkedHashSet<String>)
    fun observeCrypto(): FlowableOnBackpressureLatest<Crypto>
    fun startFetching(lifecycle: Flowable<String>)
    fun scheduleReconnect()
}
