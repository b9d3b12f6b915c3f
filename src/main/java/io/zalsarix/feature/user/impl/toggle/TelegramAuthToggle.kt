/*
 * Declares a stateless singleton that implements Toggle and adds no members of its own.
 */
package io.zalsarix.feature.user.impl.toggle

import io.zalsarix.feature.toggle.api.Toggle

object TelegramAuthToggle : Toggle
