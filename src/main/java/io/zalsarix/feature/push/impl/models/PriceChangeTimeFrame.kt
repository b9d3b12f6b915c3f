/*
 * Four price-change time frames, told apart only by their constant names.
 */
package io.zalsarix.feature.push.impl.models

enum class PriceChangeTimeFrame {
    M5,
    H1,
    H3,
    H24,
}
