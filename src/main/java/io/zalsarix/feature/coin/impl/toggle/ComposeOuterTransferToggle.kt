/*
 * Internal singleton Toggle with an empty body, adding nothing to the interface.
 */
package io.zalsarix.feature.coin.impl.toggle

import io.zalsarix.feature.toggle.api.Toggle

internal object ComposeOuterTransferToggle : Toggle {
}
