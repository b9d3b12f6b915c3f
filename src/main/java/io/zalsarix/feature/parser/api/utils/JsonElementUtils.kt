package io.zalsarix.feature.parser.api.utils

import com.google.gson.JsonElement
import java.math.BigDecimal

/**
 * Kotlin forms of [JsonUtils]: read a value by dotted path, "" or 0 when absent.
 */
fun JsonElement.getString(path: String): String = JsonUtils.getString(this, path)

fun JsonElement.getInt(path: String): Int = JsonUtils.getInt(this, path)

fun JsonElement.getLong(path: String): Long = JsonUtils.getLong(this, path)

fun JsonElement.getBigDecimal(path: String): BigDecimal = JsonUtils.getBigDecimal(this, path)

fun JsonElement.getBoolean(path: String): Boolean = JsonUtils.getBoolean(this, path)

/**
 * The element at the dotted path, or null when a step is missing.
 */
fun JsonElement.findElement(path: String): JsonElement? = JsonUtils.findElement<JsonElement>(this, path)
