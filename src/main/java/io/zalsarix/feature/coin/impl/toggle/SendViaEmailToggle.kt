/*
 * Public singleton Toggle with an empty body, so it is visible outside this module.
 */
package io.zalsarix.feature.coin.impl.toggle

import io.zalsarix.feature.toggle.api.Toggle

object SendViaEmailToggle : Toggle {
}
