/*
 * A route carrying the currency that AssetRouter opens the buy screen for.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency

class BuyCoin(val cryptoCurrency: CryptoCurrency) : AssetRoute {
}
