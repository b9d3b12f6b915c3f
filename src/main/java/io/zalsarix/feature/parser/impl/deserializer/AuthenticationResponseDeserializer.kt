/*
 * Gson deserializer that copies seven string fields of a JSON object into an
 * AuthenticationResponse, in constructor order.
 */
package io.zalsarix.feature.parser.impl.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import io.zalsarix.feature.parser.api.utils.getString
import io.zalsarix.lib.entity.models.temp.AuthenticationResponse
import java.lang.reflect.Type

class AuthenticationResponseDeserializer : JsonDeserializer<AuthenticationResponse> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AuthenticationResponse {
        // Arguments are positional, so reordering these lines silently swaps values between
        // same-typed String parameters.
        return AuthenticationResponse(
            json.getString("login"),
            json.getString("authToken"),
            json.getString("sessionToken"),
            json.getString("deviceToken"),
            json.getString("locale"),
            json.getString("referralCode"),
            json.getString("intercomHash")
        )
    }

}
