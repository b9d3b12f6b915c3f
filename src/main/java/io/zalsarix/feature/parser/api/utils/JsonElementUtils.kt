package io.zalsarix.feature.parser.api.utils

import com.google.gson.JsonElement

/**
 * Kotlin forms of [JsonUtils]: read a value by dotted path, "" or 0 when absent.
 */
fun JsonElement.getString(path: String): String = JsonUtils.getString(this, path)

fun JsonElement.getInt(path: String): Int = JsonUtils.getInt(this, path)
