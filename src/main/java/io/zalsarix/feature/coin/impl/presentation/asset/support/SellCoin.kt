/*
 * An AssetRoute variant that holds one CryptoCurrency as its only payload.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency

internal class SellCoin(val coin: CryptoCurrency) : AssetRoute
