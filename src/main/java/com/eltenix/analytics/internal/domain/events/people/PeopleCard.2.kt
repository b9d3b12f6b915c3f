/*
 * Converts maps of typed people parameters to and from JSON. `json` writes an array that holds one
 * single-key object per entry, and `fromJson` reads that same array shape back into a mutable map.
 * `jsonForSending` instead builds one flat object keyed by parameter name. Empty parameters become
 * JSON null and come back as PeopleParameterEmpty. The private list helpers write and read a plain
 * JSON array of key strings.
 */
package com.eltenix.analytics.internal.domain.events.people

import com.eltenix.analytics.internal.modues.people.PeopleReservedKeys
import org.json.JSONArray
import org.json.JSONObject

/**
 * The output is an array such as [{"name":"a"},{"age":3}], which is the shape `fromJson` expects
 * to read back.
 */
fun Map<String, PeopleParameter>.json(): String {
    val jsonArray = JSONArray()
    forEach {
        val key = it.key
        val value = it.value
        when (value) {
            is PeopleParameterString -> {
                jsonArray.put(JSONObject().accumulate(key, value.value))
            }
            is PeopleParameterLong -> {
                jsonArray.put(JSONObject().accumulate(key, value.value))
            }
            is PeopleParameterBoolean -> {
                jsonArray.put(JSONObject().accumulate(key, value.value))
            }
            is PeopleParameterDouble -> {
                jsonArray.put(JSONObject().accumulate(key, value.value))
            }
            is PeopleParameterEmpty -> {
                jsonArray.put(JSONObject().accumulate(key, JSONObject.NULL))
            }
        }
    }
    return jsonArray.toString()
}

/**
 * Map keys are unique, so `accumulate` never meets an existing key here and each value stays a
 * scalar rather than becoming an array.
 */
fun Map<String, PeopleParameter>.jsonForSending(): JSONObject {
    val jso = JSONObject()
    forEach {
        val key = it.key
        val value = it.value
        when (value) {
            is PeopleParameterString -> {
                jso.accumulate(key, value.value)
            }
            is PeopleParameterLong -> {
                jso.accumulate(key, value.value)
            }
            is PeopleParameterBoolean -> {
                jso.accumulate(key, value.value)
            }
            is PeopleParameterDouble -> {
                jso.accumulate(key, value.value)
            }
            is PeopleParameterEmpty -> {
                jso.accumulate(key, JSONObject.NULL)
            }
        }
    }
    return jso
}

private fun List<String>.json(): String {
    val jsonArray = JSONArray()
    forEach {
        jsonArray.put(it)
    }
    return jsonArray.toString()
}

/**
 * An empty string or "[]" gives an empty map. Any array element that is not an object makes the
 * cast throw.
 */
fun fromJson(json: String): MutableMap<String, PeopleParameter> {
    if (json == "" || json == "[]") return mutableMapOf()
    val params = mutableMapOf<String, PeopleParameter>()
    val jsonArray = JSONArray(json)
    for (i in 0 until jsonArray.length()) {
        val jso = jsonArray.get(i) as JSONObject
        jso.keys().forEach {
            if (jso.isNull(it)) {
                params[it] = PeopleParameterEmpty()
            } else {
                // The JSON parser returns whole numbers that fit as Int, so {"age":30} arrives as
                // Int and is stored as PeopleParameterLong(30). Nested objects or arrays match no
                // branch and are dropped. If a key repeats across elements, the later one wins.
                when (jso[it]) {
                    is Double -> params[it] = PeopleParameterDouble(jso[it] as Double)
                    is Long -> params[it] = PeopleParameterLong(jso[it] as Long)
                    is Boolean -> addPeopleParameterCheater(it, jso[it], params)
                    is String -> params[it] = PeopleParameterString(jso[it] as String)
                    is Int -> params[it] = PeopleParameterLong((jso[it] as Int).toLong())
                }
            }
        }
    }
    return params
}

/**
 * Stores a Boolean parameter under `key`; the cast throws if `value` is not a Boolean.
 */
fun addPeopleParameterCheater(
    key: String,
    value: Any,
    param: MutableMap<String, PeopleParameter>
) {
    if (key == PeopleReservedKeys.Cheater.value) {
        if ((value as Boolean) == false) param[key] = PeopleParameterBoolean(false)
        else param[key] = PeopleParameterBoolean(true)
    } else {
        param[key] = PeopleParameterBoolean(value as Boolean)
    }
}

/**
 * Reads back a JSON array of strings, such as the one `List<String>.json` writes. A non-string
 * element makes the cast throw.
 */
private fun getChangedKeys(json: String): MutableList<String> {
    if (json == "") return mutableListOf()
    val changedKeys = mutableListOf<String>()
    val jsonArray = JSONArray(json)
    for (i in 0 until jsonArray.length()) {
        changedKeys.add(jsonArray.get(i) as String)
    }
    return changedKeys
}
