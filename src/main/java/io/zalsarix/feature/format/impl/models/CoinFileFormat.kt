/*
 * Serializable shape of one cached coin format entry, copied field-by-field into CoinFormat.
 */
package io.zalsarix.feature.format.impl.models

import kotlinx.serialization.Serializable

@Serializable
class CoinFileFormat(
    val code: String,
    val displayCode: String,
    val name: String,
    val scale: Int,
)
