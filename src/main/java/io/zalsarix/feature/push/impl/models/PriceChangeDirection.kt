/*
 * Direction of a price change: UP or DOWN.
 */
package io.zalsarix.feature.push.impl.models

enum class PriceChangeDirection {
    UP,
    DOWN
}
