package io.zalsarix.feature.user.impl.toggle

import io.zalsarix.feature.toggle.api.Toggle

/**
 * Toggle for signing in with Apple on the welcome screen; its key is the object's simple name.
 */
object AppleAuthToggle : Toggle
