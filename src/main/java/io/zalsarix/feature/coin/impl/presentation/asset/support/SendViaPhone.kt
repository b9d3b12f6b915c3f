/*
 * An AssetRoute variant that pairs a non-null phone string with a coin id.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

internal class SendViaPhone(
    val phone: String,
    val coinId: String,
) : AssetRoute
