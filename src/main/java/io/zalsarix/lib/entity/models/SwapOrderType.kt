/*
 * Direction of a swap order: buying or selling.
 */
package io.zalsarix.lib.entity.models

enum class SwapOrderType {
    BUY,
    SELL
}
