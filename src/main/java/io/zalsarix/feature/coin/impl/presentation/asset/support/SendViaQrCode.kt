/*
 * A singleton AssetRoute with no arguments, declared as a data object.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

internal data object SendViaQrCode : AssetRoute
