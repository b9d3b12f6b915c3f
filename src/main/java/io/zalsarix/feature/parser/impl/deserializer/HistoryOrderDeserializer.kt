/*
 * Gson deserializer that builds a HistoryOrder from an order JSON object. Scalar fields are read
 * into locals with the shared helpers. The direction string is mapped onto OrderDirection, and the
 * nested swap type and three currencies are delegated to the deserialization context. The locals
 * are then passed positionally to the HistoryOrder constructor.
 */
package io.zalsarix.feature.parser.impl.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import io.zalsarix.feature.parser.api.utils.findElement
import io.zalsarix.feature.parser.api.utils.getBigDecimal
import io.zalsarix.feature.parser.api.utils.getInt
import io.zalsarix.feature.parser.api.utils.getLong
import io.zalsarix.feature.parser.api.utils.getString
import io.zalsarix.lib.entity.models.OrderDirection
import io.zalsarix.lib.entity.models.SwapOrderType
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.HistoryOrder
import java.lang.reflect.Type

class HistoryOrderDeserializer : JsonDeserializer<HistoryOrder> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): HistoryOrder {
        val orderNumber = json.getString("orderNumber")
        val clientOrderNumber = json.getString("clientOrderNumber")
        val amount = json.getBigDecimal("amount")
        val orderType = json.getInt("orderType")
        val orderStatus = json.getInt("orderStatus")
        val toAddress = json.getString("toAddress")
        val fromAddress = json.getString("fromAddress")
        val createdAt = json.getLong("createdAt")
        // Enum valueOf is case-sensitive and throws IllegalArgumentException unless the string
        // exactly matches a constant name.
        val orderDirection = OrderDirection.valueOf(json.getString("direction"))
        // Missing or null "external" stays null
        val external = json.findElement("external")?.takeUnless { it is JsonNull }?.let { it.asInt == 1 }
        val fee = json.getBigDecimal("fee")
        val transactionNumber = json.getString("transactionNumber")
        val total = json.getBigDecimal("total")
        // The nested objects go through the context, so the adapters Gson has registered for
        // SwapOrderType and CryptoCurrency decide how they are parsed.
        val swapOrderType = context.deserialize<SwapOrderType>(json.findElement("swapOrderType"), SwapOrderType::class.java)
        val fromCurrency = context.deserialize<CryptoCurrency>(json.findElement("fromCurrency"), CryptoCurrency::class.java)
        val toCurrency = context.deserialize<CryptoCurrency>( json.findElement("toCurrency"), CryptoCurrency::class.java)
        val currency = context.deserialize<CryptoCurrency>(json.findElement("currency"), CryptoCurrency::class.java)
        // Arguments are positional. Several neighbours share a type, such as toAddress and
        // fromAddress or the three currencies, so a reorder would swap values without a compile
        // error.
        return HistoryOrder(
            orderNumber,
            clientOrderNumber,
            amount,
            orderType,
            orderStatus,
            toAddress,
            fromAddress,
            createdAt,
            orderDirection,
            external,
            fee,
            transactionNumber,
            total,
            swapOrderType,
            fromCurrency,
            toCurrency,
            currency
        )
    }

}
