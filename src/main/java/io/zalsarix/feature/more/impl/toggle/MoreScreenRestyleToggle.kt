package io.zalsarix.feature.more.impl.toggle

import io.zalsarix.feature.toggle.api.Toggle

/**
 * The More screen's restyle switch; its key in the toggle list is this object's simple name.
 */
object MoreScreenRestyleToggle : Toggle
