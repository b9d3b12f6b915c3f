/*
 * Builds a code-keyed map of coin formats from a cached JSON file, falling back to the
 * interactor's defaults when nothing is read.
 */
package io.zalsarix.feature.format.impl.domain

import android.content.Context
import io.zalsarix.feature.format.impl.models.CoinFileFormat
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import java.io.File
import kotlinx.serialization.json.Json

/** Загружает форматы валют из кэш-файла; если их нет, возвращает форматы по умолчанию. */
suspend fun loadCoinFormats(
    interactor: CoinFormatInteractor,
    context: Context,
): Map<String, CoinFormat> {
    val cacheFile = File(context.cacheDir, "coin_format_list.json")
    val fromFile =
        if (cacheFile.exists()) {
            val raw = cacheFile.readText()
            Json.decodeFromString<List<CoinFileFormat>>(raw).map {
                // If two entries share a code, associateBy keeps the later one.
                CoinFormat(it.code, it.displayCode, it.name, it.scale)
            }.associateBy { it.code }
        } else {
            emptyMap()
        }
    // An existing file holding an empty list also yields the defaults.
    return fromFile.ifEmpty { interactor.defaultFormats.value }
}
