/*
 * Public singleton Toggle with no members beyond those of the interface.
 */
package io.zalsarix.feature.coin.impl.toggle

import io.zalsarix.feature.toggle.api.Toggle

object SendViaPhoneToggle : Toggle {
}
