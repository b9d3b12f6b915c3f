/*
 * Records a session's resource balances at a given level and serializes them to JSON for sending
 * and to indented text for logs. The balance map defaults to null.
 */
package com.eltenix.analytics.internal.domain.events

import org.json.JSONObject

data class CurrentBalance(
    val sessionId: Long,
    val balance: Map<String, Long>? = null,
    val level: Int
) : IEncodable {

    override val code: String = "cb"

    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() = JSONObject().apply {
            accumulate("code", code)
            accumulate("timestamp", timestamp)
            accumulate("sessionId", sessionId)
            accumulate("level", level)

            // Unlike the other fields, balance is handed to addToJson with this object as the
            // target.
            addToJson("balance", balance, this)
        }.toString()

    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("\n\t code: $code\n")
        buffer.append("\t timestamp: $timestamp\n")
        buffer.append("\t sessionId: $sessionId\n")
        buffer.append("\t level: $level\n")
        // A null or empty map prints no balance section. Otherwise each entry becomes one
        // resource/amount line.
        if (!balance.isNullOrEmpty()) {
            buffer.append("\t balance: \n")
            balance.map {
                buffer.append("\t\tresource: ${it.key} amount: ${it.value} \n")
            }
        }
        return buffer.toString()
    }

}
