/*
 * Pairs a coin's main color with its chart color, both kept as plain strings.
 */
package io.zalsarix.feature.coin.color.api.models

data class CoinColor(val mainColor: String, val chartColor: String)
