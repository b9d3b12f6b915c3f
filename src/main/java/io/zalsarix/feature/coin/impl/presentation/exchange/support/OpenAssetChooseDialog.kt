/*
 * Route whose isSource flag is passed to the asset chooser dialog.
 */
package io.zalsarix.feature.coin.impl.presentation.exchange.support

class OpenAssetChooseDialog(
    val isSource: Boolean,
) : CoinsExchangeRoute
