/*
 * Builds a Fee from a JSON object by walking its "priorities" array and reading each entry's
 * integer "prio". When that value matches the OPTIMAL or PRIORITY fee type, the entry's "ranges"
 * array goes through the Gson context as a list of FeeRange. Entries with any other prio are
 * ignored.
 */
package io.zalsarix.feature.remote.service.impl.data.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import io.zalsarix.lib.entity.models.temp.Fee;
import io.zalsarix.lib.entity.models.temp.FeeRange;
import io.zalsarix.lib.entity.models.temp.FeeType;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Custom json deserializer for a Fee entity.
 */

public class FeeDeserializer implements JsonDeserializer<Fee> {

    /**
     * An anonymous TypeToken subclass keeps the element type List<FeeRange> at runtime, which a
     * plain class literal would lose to erasure.
     */
    public static final Type rangesType = new TypeToken<List<FeeRange>>() {
    }.getType();

    @Override
    public final Fee deserialize(JsonElement obj, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Both lists start as immutable empty lists, so a response with no matching entry yields
        // empty lists, not null.
        List<FeeRange> optimals = Collections.emptyList(), priority = Collections.emptyList();
        // A missing "priorities" key makes get return null, and getAsJsonArray then throws
        // NullPointerException. A value of the wrong JSON kind throws ClassCastException instead
        // of JsonParseException.
        for (JsonElement priorityEntity : ((JsonArray) ((JsonObject) obj).get("priorities")).getAsJsonArray()) {
            JsonObject jsonPriorityEntity = (JsonObject) priorityEntity;
            int priorityType = ((JsonPrimitive) jsonPriorityEntity.get("prio")).getAsInt();
            // These are two separate checks rather than else-if. If a later entry repeats a prio,
            // it replaces the list read earlier.
            if (priorityType == FeeType.OPTIMAL.getPriority()) {
                optimals = context.deserialize((JsonArray) jsonPriorityEntity.get("ranges"),
                        rangesType);
            }

            if (priorityType == FeeType.PRIORITY.getPriority()) {
                priority = context.deserialize((JsonArray) jsonPriorityEntity.get("ranges"),
                        rangesType);
            }
        }

        // The optimal list goes first and the priority list second, in the order the Fee
        // constructor takes them.
        return new Fee(optimals, priority);
    }
}
