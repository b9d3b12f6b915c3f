/*
 * Builds the referral event sent under code "rf". It holds a session id plus optional attribution
 * fields and in-progress items. getJson renders it as a JSON string and toString as indented
 * multi-line text. Both skip absent values, so an event with only a session id still yields code,
 * timestamp and sessionId.
 */
package com.eltenix.analytics.internal.domain.events

import org.json.JSONArray
import org.json.JSONObject

internal data class Referral(
    val sessionId: Long,
    val source: String? = null,
    val encryptedSource: String? = null,
    val campaign: String? = null,
    val content: String? = null,
    val medium: String? = null,
    val term: String? = null,
    val inProgress: List<String>? = null
) : IEncodable {
    /**
     * Set when the object is created. Because it is declared in the body, data-class equals and
     * hashCode ignore it, and copy gets a fresh time.
     */
    val timestamp = System.currentTimeMillis()

    override val code = "rf"

    override fun getJson(): String {
        val jsonObject = JSONObject()
        jsonObject.accumulate("code", code)
        jsonObject.accumulate("timestamp", timestamp)
        jsonObject.accumulate("sessionId", sessionId)
        // Passing null to accumulate leaves the key out rather than writing a JSON null.
        jsonObject.accumulate("source", source)
        jsonObject.accumulate("encrypted_source", encryptedSource)
        jsonObject.accumulate("campaign", campaign)
        jsonObject.accumulate("content", content)
        jsonObject.accumulate("medium", medium)
        jsonObject.accumulate("term", term)
        // An empty list is treated like null, so no "inProgress" key is written for it.
        if (!inProgress.isNullOrEmpty()) {
            val jsonArray = JSONArray()
            inProgress.forEach{
                jsonArray.put(it)
            }
            jsonObject.accumulate("inProgress", jsonArray)
        }

        return jsonObject.toString()
    }

    override fun toString(): String {
        return StringBuffer().apply {
            append("\n\t code: $code\n")
            append("\t timestamp: $timestamp\n")
            append("\t sessionId: $sessionId\n")
            source?.let {
                append("\t source: $it\n")
            }
            encryptedSource?.let {
                append("\t encrypted_source: $it\n")
            }
            campaign?.let {
                append("\t campaign: $it\n")
            }
            content?.let {
                append("\t content: $it\n")
            }
            medium?.let {
                append("\t medium: $it\n")
            }
            term?.let {
                append("\t term: $it\n")
            }
            if (!inProgress.isNullOrEmpty()){
                append("\t inProgress: $inProgress\n")
            }
        }.toString()
    }
}
