/*
 * Writes the given coin formats to a JSON file in the app cache directory on the IO dispatcher.
 * Each CoinFormat is copied into a serializable CoinFileFormat holding code, display code, name
 * and scale. The resulting list is encoded as a JSON array.
 */
package io.zalsarix.feature.format.impl.data

import android.content.Context
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.format.impl.models.CoinFileFormat
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import java.io.File
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class LocalCoinFormatRepository (private val dispatchers: DispatchersProvider){

    companion object {
        private const val COIN_FORMAT_LIST_CACHE_FILE_NAME = "coin_format_list.json"
    }
    /*
            Сохранение форматов монет в кэш
    */
    suspend fun saveCoinFormatCache(
        context: Context,
        coinFormatMap: Map<String, CoinFormat>
    ) = withContext(dispatchers.ioScheduler) {
        // Конвертируем в CoinFileFormat для сериализации
        val fileList = coinFormatMap.values.map {
            CoinFileFormat(it.code, it.displayCode, it.name, it.scale)
        }
        val jsonStr = Json.encodeToString(ListSerializer(CoinFileFormat.serializer()), fileList)

        // The file name is fixed, so each save overwrites the previous cache; only the map values
        // are stored, not the keys.
        val file = File(context.cacheDir, COIN_FORMAT_LIST_CACHE_FILE_NAME)
        file.writeText(jsonStr)

    }
}
