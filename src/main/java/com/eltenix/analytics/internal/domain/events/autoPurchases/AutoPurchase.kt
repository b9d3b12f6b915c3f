/*
 * Turns one purchase event into a JSON payload tagged with the code "ap" and into a readable
 * multi-line dump. Both outputs read the same fields, and both leave out inProgress when it is
 * null or empty.
 */
package com.eltenix.analytics.internal.domain.events.autoPurchases

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

data class AutoPurchase(
    val sessionId: Long,
    val level: Int,
    val price: Double,
    val orderId: String,
    val productId: String,
    val purchaseToken: String,
    val currencyCode: String,
    val paymentType: Int,
    val inProgress: List<String>?
): IEncodable {

    override val code: String = "ap"

    /**
     * Taken once when the object is built, not when json is read. It sits outside the primary
     * constructor, so equals, hashCode and copy ignore it, and copy stamps a new time.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() {
            JSONObject().apply {
                accumulate("code", code)
                accumulate("timestamp", timestamp)
                accumulate("sessionId", sessionId)
                accumulate("level", level)
                accumulate("price", price)
                accumulate("orderId", orderId)
                accumulate("productId", productId)
                accumulate("purchaseToken", purchaseToken)
                accumulate("currencyCode", currencyCode)
                accumulate("paymentType", paymentType)
                // A null or empty list drops the key entirely. For example, listOf("a", "b")
                // becomes "inProgress":["a","b"].
                inProgress?.let {
                    if (it.isNotEmpty()) {
                        JSONArray().apply {
                            it.forEach { n -> put(n) }
                        }.also { ja -> accumulate("inProgress", ja) }
                    }
                }
                return this.toString()
            }
        }

    /**
     * Replaces the generated data-class text with tab-indented lines. The list prints through
     * List.toString, as [a, b].
     */
    override fun toString(): String {
        StringBuffer().apply {
            append("\n")
            append("\t code: $code\n")
            append("\t timestamp: $timestamp\n")
            append("\t level: $level\n")
            append("\t sessionId: $sessionId\n")
            append("\t price: $price\n")
            append("\t orderId: $orderId\n")
            append("\t productId: $productId\n")
            append("\t purchaseToken: $purchaseToken\n")
            append("\t currencyCode: $currencyCode\n")
            append("\t paymentType: $paymentType\n")
            inProgress?.let {
                if (it.isNotEmpty()) {
                    append("\t inProgress: $inProgress\n")
                }
            }
            return this.toString()
        }
    }
}
