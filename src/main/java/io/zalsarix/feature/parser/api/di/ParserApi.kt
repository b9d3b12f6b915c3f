/*
 * Exposes one shared Gson and one kotlinx Json instance to consumers.
 */
package io.zalsarix.feature.parser.api.di

import com.google.gson.Gson
import kotlinx.serialization.json.Json

interface ParserApi {
    val gson: Gson
    val json: Json
}
