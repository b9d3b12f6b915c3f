/*
 * Gson deserializer that builds an OrderLimit from a response whose values are named under a
 * "data." prefix.
 */
package io.zalsarix.feature.parser.impl.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import io.zalsarix.feature.parser.api.utils.getBigDecimal
import io.zalsarix.feature.parser.api.utils.getBoolean
import io.zalsarix.lib.entity.models.parcelable.OrderLimit
import java.lang.reflect.Type

class OrderLimitDeserializer : JsonDeserializer<OrderLimit> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): OrderLimit {
        // Every key carries the "data." prefix, so the lookup depends on how the shared helpers
        // resolve that dotted name.
        return OrderLimit(
            balance = json.getBigDecimal("data.balance"),
            isBuy = json.getBoolean("data.buy"),
            isSell = json.getBoolean("data.sell"),
            minLotSize = json.getBigDecimal("data.minLotSize"),
            maxLotSize = json.getBigDecimal("data.maxLotSize")
        )
    }

}
