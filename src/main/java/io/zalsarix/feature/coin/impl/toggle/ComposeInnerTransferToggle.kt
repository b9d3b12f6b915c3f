/*
 * Declares an internal singleton Toggle that adds no members of its own.
 */
package io.zalsarix.feature.coin.impl.toggle

import io.zalsarix.feature.toggle.api.Toggle

internal object ComposeInnerTransferToggle: Toggle {
}
