/*
 * Describes a real-money purchase event, tagged with code "rp". It turns the event into a flat
 * JSON string for sending, or into an indented text dump for logs. Every field is fixed at
 * construction, timestamp included, so getJson and toString report the same values however late
 * they are called.
 */
package com.eltenix.analytics.internal.domain.events.correncyPayment

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

class RealCurrencyPayment internal constructor(
    val sessionId: Long,
    val level: Int,
    val price: Double,
    val orderId: String,
    val productId: String,
    val currencyCode: String,
    val inProgress: List<String>?
) : IEncodable {
    override val code: String = "rp"
    val timestamp: Long = System.currentTimeMillis()

    override fun getJson(): String {
        val result = JSONObject()
        result.accumulate("code", code)
        result.accumulate("timestamp", timestamp)
        result.accumulate("sessionId", sessionId)
        result.accumulate("level", level)
        result.accumulate("price", price)
        result.accumulate("orderId", orderId)
        result.accumulate("productId", productId)
        result.accumulate("currencyCode", currencyCode)
        // inProgress is written only when it has at least one entry, so null and an empty list
        // both leave the key out rather than sending an empty array. Each key is new, so
        // accumulate acts like a plain put.
        if (!inProgress.isNullOrEmpty()) {
            val array = JSONArray()
            for (id: String in inProgress) {
                array.put(id)
            }
            result.accumulate("inProgress", array)
        }
        return result.toString()
    }

    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("\n\t code: $code\n")
        buffer.append("\t timestamp: $timestamp\n")
        buffer.append("\t level: $level\n")
        buffer.append("\t sessionId: $sessionId\n")
        buffer.append("	 price: $price\n")
        buffer.append("\t orderId: $orderId\n")
        buffer.append("\t productId: $productId\n")
        buffer.append("\t currencyCode: $currencyCode\n")
        if (!inProgress.isNullOrEmpty()) buffer.append("	 inProgress: " + inProgress + "\n")
        return buffer.toString()
    }
}
