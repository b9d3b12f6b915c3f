/*
 * Holds a process-wide, mutable map of coin formats keyed by code; it starts empty.
 */
package io.zalsarix.feature.format.api

import io.zalsarix.lib.entity.models.parcelable.CoinFormat

object CoinFormatLibrary {
    @JvmField
    var coinFormatMap = emptyMap<String,CoinFormat>()
}
