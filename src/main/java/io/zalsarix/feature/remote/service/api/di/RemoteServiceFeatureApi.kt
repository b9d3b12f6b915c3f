/*
 * Bundles the notice, broker and market repositories behind one interface, so a caller gets all
 * three from one object.
 */
package io.zalsarix.feature.remote.service.api.di

import io.zalsarix.feature.remote.service.api.domain.BrokerRepository
import io.zalsarix.feature.remote.service.api.domain.MarketRepository
import io.zalsarix.feature.remote.service.api.domain.NoticeRepository

interface RemoteServiceFeatureApi {
    val noticeRepository: NoticeRepository

    val brokerRepository: BrokerRepository

    val marketRepository: MarketRepository
}
