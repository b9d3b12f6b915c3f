/*
 * Gson deserializer that maps a country JSON object onto Country, reading each field with the
 * shared get helpers.
 */
package io.zalsarix.feature.parser.impl.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import io.zalsarix.feature.parser.api.utils.getInt
import io.zalsarix.feature.parser.api.utils.getString
import io.zalsarix.lib.entity.models.parcelable.Country
import java.lang.reflect.Type

/**
 * Entity deserializer.
 */
class CountryDeserializer : JsonDeserializer<Country> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Country {
        // JSON key names differ from the property names here: "nameRu" fills nameRussian and
        // "nameEn" fills nameEnglish.
        return Country(
            id = json.getInt("id"),
            name = json.getString("name"),
            nameRussian = json.getString("nameRu"),
            nameEnglish = json.getString("nameEn"),
            phoneCode = json.getString("phoneCode"),
            countryCode = json.getString("countryCode")
        )
    }

}
