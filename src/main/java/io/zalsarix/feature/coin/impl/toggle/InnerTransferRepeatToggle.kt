/*
 * Internal singleton Toggle whose empty body leaves everything to the interface.
 */
package io.zalsarix.feature.coin.impl.toggle

import io.zalsarix.feature.toggle.api.Toggle

internal object InnerTransferRepeatToggle : Toggle {
}
