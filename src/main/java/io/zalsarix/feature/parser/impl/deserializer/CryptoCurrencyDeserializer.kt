/*
 * Gson deserializer that builds a CryptoCurrency from a flat JSON object. It groups the code,
 * displayCode, name and scale keys into a nested CoinFormat and maps the currencyType string onto
 * the CurrencyType enum.
 */
package io.zalsarix.feature.parser.impl.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import io.zalsarix.feature.parser.api.utils.getBoolean
import io.zalsarix.feature.parser.api.utils.getInt
import io.zalsarix.feature.parser.api.utils.getLong
import io.zalsarix.feature.parser.api.utils.getString
import io.zalsarix.lib.entity.models.parcelable.CoinFormat
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.CurrencyType
import java.lang.reflect.Type

class CryptoCurrencyDeserializer : JsonDeserializer<CryptoCurrency> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CryptoCurrency {
        // currencyType is compared to "CRYPTO" ignoring case. So "crypto" gives CRYPTO, while
        // "TOKEN" or an empty string falls to FIAT.
        return CryptoCurrency(
            id = json.getString("id"),
            coinFormat = CoinFormat(
                code = json.getString("code"),
                displayCode = json.getString("displayCode"),
                name = json.getString("name"),
                scale = json.getInt("scale")
            ),
            createDate = json.getLong("createDate"),
            updateDate = json.getLong("updateDate"),
            comment = json.getBoolean("comment"),
            network = json.getString("network"),
            currencyType = if (json.getString("currencyType").equals("CRYPTO", true)) CurrencyType.CRYPTO else CurrencyType.FIAT
        )
    }

}
