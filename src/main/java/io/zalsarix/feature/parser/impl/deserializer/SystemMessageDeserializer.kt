/*
 * Gson deserializer that builds a SystemMessage. The createdAt text is parsed as an ISO-8601
 * instant with kotlinx-datetime and converted to epoch milliseconds. The category is delegated to
 * the deserialization context.
 */
package io.zalsarix.feature.parser.impl.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import io.zalsarix.feature.parser.api.utils.findElement
import io.zalsarix.feature.parser.api.utils.getString
import io.zalsarix.lib.entity.models.parcelable.SystemMessage
import io.zalsarix.lib.entity.models.parcelable.SystemMessageCategory
import kotlinx.datetime.toJavaInstant
import java.lang.reflect.Type
import java.time.Instant

class SystemMessageDeserializer : JsonDeserializer<SystemMessage> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SystemMessage {
        val guid = json.getString("guid")
        val message = json.getString("message")
        // kotlinx Instant.parse throws on text that is not a valid ISO-8601 instant. The result is
        // converted to java.time.Instant for the millisecond conversion below.
        val createdAt = kotlinx.datetime.Instant.parse(json.getString("createdAt")).toJavaInstant()
        // Clamp instants that do not fit into epoch milliseconds
        val createdAtEpochMilli = try {
            createdAt.toEpochMilli()
        } catch (e: ArithmeticException) {
            // toEpochMilli throws ArithmeticException when the value overflows a Long. The sign of
            // the overflow is taken from which side of the epoch the instant lies on, so a
            // far-future instant maps to Long.MAX_VALUE and a far-past one to Long.MIN_VALUE.
            if (createdAt.isAfter(Instant.EPOCH)) Long.MAX_VALUE else Long.MIN_VALUE
        }
        return SystemMessage(
            guid,
            message,
            createdAtEpochMilli,
            json.getString("status"),
            json.getString("subject"),
            context.deserialize(json.findElement("category"), SystemMessageCategory::class.java)
        )
    }

}
