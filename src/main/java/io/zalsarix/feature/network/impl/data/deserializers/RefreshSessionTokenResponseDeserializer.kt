/*
 * Reads a RefreshSessionTokenResponse from a body that nests all five token fields under a data
 * object, using dotted paths with the parser utilities' getString. The target type and context
 * arguments are ignored, so the same mapping applies wherever the deserializer is registered.
 */
package io.zalsarix.feature.network.impl.data.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.zalsarix.feature.network.api.models.RefreshSessionTokenResponse
import io.zalsarix.feature.parser.api.utils.getString
import java.lang.reflect.Type

class RefreshSessionTokenResponseDeserializer: JsonDeserializer<RefreshSessionTokenResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): RefreshSessionTokenResponse {
        return RefreshSessionTokenResponse(
            login = json.getString("data.login"),
            authToken = json.getString("data.authToken"),
            sessionToken = json.getString("data.sessionToken"),
            pushToken = json.getString("data.pushToken"),
            deviceToken = json.getString("data.deviceToken")
        )
    }

}
