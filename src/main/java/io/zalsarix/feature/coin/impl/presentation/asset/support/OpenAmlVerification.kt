/*
 * An AssetRoute variant with no constructor arguments and no stored state.
 */
package io.zalsarix.feature.coin.impl.presentation.asset.support

internal class OpenAmlVerification : AssetRoute
