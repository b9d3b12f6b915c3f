/*
 * Flags for which of buy, sell and send are enabled; all default to disabled.
 */
package io.zalsarix.feature.coin.impl.models

data class AssetActions(

    val isBuyEnabled: Boolean = false,

    val isSellEnabled: Boolean = false,

    val isSendEnabled: Boolean = false

)
