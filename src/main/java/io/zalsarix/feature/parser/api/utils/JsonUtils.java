/*
 * Reads typed values out of a Gson tree by a dotted path such as "data.items[2].name". findElement
 * splits the path into member names and Integer indexes, and traverse walks the tree with them.
 * The typed getters wrap findElement and fall back to 0, BigDecimal.ZERO, false or an empty string
 * when nothing, or JSON null, is found. Every method is static and no state is kept.
 */
package io.zalsarix.feature.parser.api.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import io.zalsarix.lib.core.essential.PojoUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonUtils {
    public static long getLong(JsonElement jsonObject, String path){
        JsonElement element = findElement(jsonObject, path);
        if (PojoUtils.isNotEmpty(element)){
            // JsonNull is tested on its own because Gson's getAsLong on it throws instead of
            // yielding a value.
            if (!(element instanceof JsonNull))
                return element.getAsLong();
        }
        // Reached for a missing element or for JSON null, so callers see a stored 0 and an absent
        // field alike.
        return 0L;
    }
    public static BigDecimal getBigDecimal(JsonElement jsonObject, String path){
        JsonElement element = findElement(jsonObject, path);
        if (PojoUtils.isNotEmpty(element)){
            if (!(element instanceof JsonNull))
                return element.getAsBigDecimal();
        }
        return BigDecimal.ZERO;
    }
    public static boolean  getBoolean (JsonElement jsonObject, String path){
        JsonElement element = findElement(jsonObject, path);
        if (PojoUtils.isNotEmpty(element)){
            if (!(element instanceof JsonNull))
                return element.getAsBoolean();
        }
        return false;
    }
    public static int getInt (JsonElement jsonObject, String path){
        JsonElement element = findElement(jsonObject, path);
        if (PojoUtils.isNotEmpty(element)){
            if (!(element instanceof JsonNull))
                return element.getAsInt();
        }
        return 0;
    }
    public static <T extends JsonElement> T findElement(JsonElement jsonObject, String path) {

        String pathWithoutFormatting = path;
        // Path segments are separated by dots
        final String regex = "\\.";

        // e.g. path "data.user.goals[0].endTime" becomes ["data", "user", "goals", 0, "endTime"]
        final List<Object> proccessedPath = new ArrayList<>();
        for (final String string : Arrays.stream(pathWithoutFormatting.split(regex)).toArray(String[]::new)) {
            if (string.charAt(string.length() - 1) == ']') {
                // split array into 2 sections, object and array
                // example: "goals[0]" become "goals" and "0]" becomes 0 as integer
                proccessedPath.add(string.substring(0, string.length() - 3));
                // getNumericValue gives an int that boxes to Integer, the type that traverse reads
                // as an array index; with "items[2]" this adds 2 after "items".
                proccessedPath.add(Character.getNumericValue(string.charAt(string.length() - 2)));
            } else {
                proccessedPath.add(string);
            }
        }
        return traverse(jsonObject, proccessedPath.toArray());
    }

    /**
     * Keys apply in order: a String reads an object member and an Integer reads an array element.
     * A null key stops the walk and returns the element reached so far, and any other key type is
     * skipped.
     */
    public static <T extends JsonElement> T traverse(final JsonElement jsonObject, final Object... path) {
        JsonElement next = jsonObject;

        for (Object key : path) {
            if (key == null) {
                break;
            } else if (key instanceof String) {
                next = next.getAsJsonObject().get((String) key);
            } else if (key instanceof Integer) {
                if (next.getAsJsonArray().size() <= (int) key) {
                    // Avoid IndexOutOfBoundsException
                    next = null;
                } else {
                    next = next.getAsJsonArray().get((int) (Integer) key);
                }
            }
        }
        // The cast to T is unchecked, so a caller that expects a JsonArray gets a
        // ClassCastException at its own assignment if the element is of another kind.
        return (T) next;
    }

    public static String getString(JsonElement jsonObject, String path) {
        JsonElement element = findElement(jsonObject, path);
        if (PojoUtils.isNotEmpty(element)){
            if (!(element instanceof JsonNull))
                return element.getAsString();
        }
        return "";
    }
}
