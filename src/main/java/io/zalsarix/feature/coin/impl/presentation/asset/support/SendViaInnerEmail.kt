/*
 * An AssetRoute variant that pairs a non-null email string with a coin id.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

internal class SendViaInnerEmail(
    val email: String,
    val coinId: String,
) : AssetRoute
