/*
 * An AssetRoute variant that holds a single Boolean flag named enabled.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

internal class SendDialog(
    val enabled: Boolean,
) : AssetRoute
