/*
 * Closed set of stateless asset actions: buying or selling via exchange, four send routes, and AML
 * verification.
 */
package io.zalsarix.feature.coin.impl.models

/**
 * Sealed, so an exhaustive when over it must handle any added case.
 */
sealed class AssetEvent {
    data object SellExchange: AssetEvent()
    data object BuyExchange: AssetEvent()
    data object SendViaQr: AssetEvent()
    data object SendViaPhone: AssetEvent()
    data object SendViaEmail: AssetEvent()
    data object SendViaAddress: AssetEvent()
    data object AmlVerification: AssetEvent()
}
