/*
 * Gson deserializer that builds an Asset from a JSON object. It reads the scalar fields through
 * the shared get helpers. It hands the nested order history and currency to the deserialization
 * context, so whatever adapters Gson has registered for those types are applied.
 */
package io.zalsarix.feature.parser.impl.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import io.zalsarix.feature.parser.api.utils.findElement
import io.zalsarix.feature.parser.api.utils.getBigDecimal
import io.zalsarix.feature.parser.api.utils.getLong
import io.zalsarix.feature.parser.api.utils.getString
import io.zalsarix.lib.entity.models.parcelable.Asset
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import java.lang.reflect.Type

class AssetDeserializer : JsonDeserializer<Asset> {

    /**
     * The TypeToken subclass keeps the ArrayList<HistoryOrder> element type that erasure would
     * otherwise drop. It is built once per deserializer rather than on every call.
     */
    private val historyOrdersListType: Type = HistoryOrdersListType().type

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Asset {
        // A null from findElement or from the context falls back to an empty list, so Asset never
        // gets a null history.
        val orderHistory = json.findElement("orderHistory")?.let {
            context.deserialize<List<HistoryOrder>>(it, historyOrdersListType)
        } ?: emptyList()
        // Arguments are positional, so their order must match Asset's constructor parameter order
        // exactly.
        return Asset(
            json.getString("guid"),
            json.getBigDecimal("balance"),
            json.getString("conversionCurrency"),
            json.getBigDecimal("currencyBalance"),
            json.getBigDecimal("currencyAvailableBalance"),
            json.getBigDecimal("percentChange"),
            json.getBigDecimal("balanceChange"),
            json.getLong("modifiedAt"),
            json.getString("wallet"),
            json.getBigDecimal("lockedBalance"),
            orderHistory,
            context.deserialize<CryptoCurrency>(json.findElement("currency"), CryptoCurrency::class.java),
            json.getString("scheme")
        )
    }

    /**
     * Type of the order history, which is represented as a list of [HistoryOrder].
     */
    private class HistoryOrdersListType : TypeToken<ArrayList<HistoryOrder>>()

}
