/*
 * Says whether a transfer is internal or external.
 */
package io.zalsarix.feature.coin.impl.models

enum class TransferType {
    INTERNAL,
    EXTERNAL
}
