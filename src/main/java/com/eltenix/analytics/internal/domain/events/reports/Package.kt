/*
 * Converts one JSON package object to a Package and back. decode reads each key on its own, so a
 * bad or absent key only costs that field. encode writes the fields back, leaving out null
 * optional fields and an empty installationSource. Events travel between the two as raw JSON text
 * strings.
 */
package com.eltenix.analytics.internal.domain.events.reports

import com.eltenix.analytics.internal.logger.Logger
import org.json.JSONArray
import org.json.JSONObject

internal class Package(
    var language: String,
    var appVersion: String?,
    var appBuildVersion: String?,
    var sdkVersion: String,
    var sdkCodeVersion: Long,
    var bundle: String?,
    var engine: String?,
    var installationSource: String = "",
    var events: MutableList<String>?
) {
    companion object {
        /**
         * Each field has its own try block, so a failure is logged and replaced by a fallback
         * while the other fields still load. The fallbacks are an empty string for language,
         * sdkVersion and engine, null for appVersion, appBuildVersion and bundle, and 0 for
         * sdkCodeVersion.
         */
        fun decode(json: JSONObject): Package {
            var language: String
            var appVersion: String?
            var appBuildVersion: String?
            var sdkVersion: String
            var sdkCodeVersion: Long
            var engine: String
            var installationSource: String
            var eventsStrings: MutableList<String>?
            var bundle: String?
            try {
                // The cast throws when the key is absent or the value is not a string, e.g. the
                // number 5 or JSON null, so the catch applies the fallback.
                language = json["language"] as String
            } catch (e: Exception) {
                Logger.error("", e)
                language = ""
            }

            try {
                appVersion = json["appVersion"] as String
            } catch (e: Exception) {
                Logger.error("", e)
                appVersion = null
            }

            try {
                appBuildVersion = json["appBuildVersion"] as String
            } catch (e: Exception) {
                Logger.error("", e)
                appBuildVersion = null
            }

            try {
                sdkVersion = json["sdkVersion"] as String
            } catch (e: Exception) {
                Logger.error("", e)
                sdkVersion = ""
            }

            try {
                sdkCodeVersion = json.getLong("sdkCodeVersion")
            } catch (e: Exception) {
                Logger.error("", e)
                sdkCodeVersion = 0
            }

            try {
                engine = json["engine"] as String
            } catch (e: Exception) {
                Logger.error("", e)
                engine = ""
            }

            try {
                // An absent or JSON null key gives an empty string here without logging; only a
                // non-string value reaches the catch.
                installationSource =
                    if (json.isNull("installationSource")) ""
                    else json["installationSource"] as String
            } catch (e: Exception) {
                Logger.error("", e)
                installationSource = ""
            }

            try {
                bundle = json["bundle"] as String
            } catch (e: Exception) {
                Logger.error("", e)
                bundle = null
            }

            try {
                // Each element is kept as its JSON text through toString; if the key is missing or
                // is not an array, the whole list becomes null rather than empty.
                val array = json.getJSONArray("events")
                eventsStrings = mutableListOf()
                for (i in 0 until array.length()) {
                    eventsStrings.add(array[i].toString())
                }
            } catch (e: Exception) {
                Logger.error("", e)
                eventsStrings = null
            }

            return Package(
                language,
                appVersion,
                appBuildVersion,
                sdkVersion,
                sdkCodeVersion,
                bundle,
                engine,
                installationSource,
                eventsStrings
            )
        }
    }
}

/**
 * Output of encode can be fed back to decode, though absent appVersion, appBuildVersion, bundle or
 * events keys then take the catch path and are logged.
 */
internal fun Package.encode(): JSONObject {
    val `object` = JSONObject()
    `object`.accumulate("language", language)
    if (appVersion != null) {
        `object`.accumulate("appVersion", appVersion)
    }
    if (appBuildVersion != null) {
        `object`.accumulate("appBuildVersion", appBuildVersion)
    }
    `object`.accumulate("sdkVersion", sdkVersion)
    `object`.accumulate("sdkCodeVersion", sdkCodeVersion)
    `object`.accumulate("engine", engine)
    if (installationSource.isNotEmpty()) {
        `object`.accumulate("installationSource", installationSource)
    }
    if (bundle != null) {
        `object`.accumulate("bundle", bundle)
    }
    // The local copy lets the compiler smart-cast the mutable property to non-null for the loop.
    val events = events
    if (events != null) {
        val array = JSONArray()
        for (event in events) {
            // Each stored string is parsed back into an object, so a string that is not JSON
            // object text throws a JSONException, which encode does not catch.
            array.put(JSONObject(event))
        }
        `object`.accumulate("events", array)
    }
    return `object`
}
