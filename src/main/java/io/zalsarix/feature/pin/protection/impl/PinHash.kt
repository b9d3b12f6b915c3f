package io.zalsarix.feature.pin.protection.impl

import io.zalsarix.lib.core.essential.Sha256

/**
 * The form a PIN is stored in (`ApplicationPreferences.legacyPin`) and compared in: the SHA-256 of
 * its digits, as lowercase hex.
 */
internal fun String.hashPin(): String = Sha256.sha256Hex(this)
