/*
 * Gson deserializer that builds a market Crypto entry from JSON. It reads prices, BTC quotes and
 * supply figures with the shared helpers. It reuses the code value as the display code when none
 * is supplied.
 */
package io.zalsarix.feature.parser.impl.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import io.zalsarix.feature.parser.api.utils.getBigDecimal
import io.zalsarix.feature.parser.api.utils.getInt
import io.zalsarix.feature.parser.api.utils.getString
import io.zalsarix.lib.entity.models.parcelable.affected.Crypto
import java.lang.reflect.Type

/**
 * Custom deserializer.
 */
class CryptoDeserializer : JsonDeserializer<Crypto> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Crypto {
        // Read first so it can serve both as code and as the fallback display code below.
        val code = json.getString("code")
        // guid comes from the "id" key. The BTC fields use upper-case "BTC" keys, and
        // availableSupply and volume are read as Int. For example, an empty displayCode with code
        // "ETH" yields displayCode "ETH".
        return Crypto(
            guid = json.getString("id"),
            conversionCurrency = json.getString("conversionCurrency"),
            marketCap = json.getBigDecimal("marketCap"),
            percentChange = json.getBigDecimal("percentChange"),
            price = json.getBigDecimal("price"),
            marketPrice = json.getBigDecimal("marketPrice"),
            priceBtc = json.getBigDecimal("priceBTC"),
            ask = json.getBigDecimal("ask"),
            bid = json.getBigDecimal("bid"),
            askBtc = json.getBigDecimal("askBTC"),
            bidBtc = json.getBigDecimal("bidBTC"),
            availableSupply = json.getInt("availableSupply"),
            volume = json.getInt("volume"),
            code = code,
            displayCode = json.getString("displayCode").ifEmpty { code },
            name = json.getString("name")
        )
    }

}
