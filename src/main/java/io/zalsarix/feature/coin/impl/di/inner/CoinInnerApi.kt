/*
 * Internal dependency contract for the coin feature. It extends the public CoinFeatureApi with six
 * more objects: analytics, the inner transfer presenter and four interactors.
 * outerTransferInteractor is typed to its concrete implementation class rather than an interface.
 */
package io.zalsarix.feature.coin.impl.di.inner

import io.zalsarix.feature.coin.api.di.CoinFeatureApi
import io.zalsarix.feature.coin.impl.analytics.CoinAnalyticsPlugin
import io.zalsarix.feature.coin.impl.domain.asset.AssetInteractor
import io.zalsarix.feature.coin.impl.domain.contacts.ContactsInteractor
import io.zalsarix.feature.coin.impl.domain.fiat.FiatInteractor
import io.zalsarix.feature.coin.impl.domain.send.outer.OuterTransferInteractorImpl
import io.zalsarix.feature.coin.impl.presentation.send.inner.presenter.InnerTransferPresenter

interface CoinInnerApi : CoinFeatureApi {
    val analyticsPlugin: CoinAnalyticsPlugin
    val transferPresenter: InnerTransferPresenter
    val fiatInteractor: FiatInteractor
    val outerTransferInteractor: OuterTransferInteractorImpl
    val assetInteractor: AssetInteractor
    val contactsInteractor: ContactsInteractor
}
