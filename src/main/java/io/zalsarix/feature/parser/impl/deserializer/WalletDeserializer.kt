/*
 * Gson deserializer that builds a Wallet from JSON. It reads balances and identifiers with the
 * shared helpers and normalizes the fiat code to upper case. It hands the nested currency object
 * to the deserialization context, so the registered CryptoCurrency adapter applies.
 */
package io.zalsarix.feature.parser.impl.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import io.zalsarix.feature.parser.api.utils.findElement
import io.zalsarix.feature.parser.api.utils.getBigDecimal
import io.zalsarix.feature.parser.api.utils.getLong
import io.zalsarix.feature.parser.api.utils.getString
import io.zalsarix.lib.entity.models.parcelable.CryptoCurrency
import io.zalsarix.lib.entity.models.parcelable.Wallet
import java.lang.reflect.Type
import java.util.Locale

class WalletDeserializer : JsonDeserializer<Wallet> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Wallet {
        // conversionCurrency is upper-cased with Locale.ENGLISH, so "usd" becomes "USD" whatever
        // the device locale is. This avoids locale-specific letter mappings such as the Turkish
        // dotted i.
        return Wallet(
            guid = json.getString("guid"),
            address = json.getString("address"),
            balance = json.getBigDecimal("balance"),
            createdAt = json.getLong("createdAt"),
            fiatCode = json.getString("conversionCurrency").uppercase(Locale.ENGLISH),
            currencyAvailableBalance = json.getBigDecimal("currencyAvailableBalance"),
            currencyBalance = json.getBigDecimal("currencyBalance"),
            lockedBalance = json.getBigDecimal("lockedBalance"),
            cryptoCurrency = context.deserialize<CryptoCurrency>(json.findElement("currency"), CryptoCurrency::class.java),
            scheme = json.getString("scheme")
        )
    }

}
