/*
 * Provides a Compose local for the callback, null unless a provider supplies one.
 */
package io.zalsarix.feature.lokalise.api.utils

import androidx.compose.runtime.staticCompositionLocalOf
import io.zalsarix.feature.lokalise.api.LokaliseCallback

val LocalLokaliseCallback = staticCompositionLocalOf<LokaliseCallback?> { null }
