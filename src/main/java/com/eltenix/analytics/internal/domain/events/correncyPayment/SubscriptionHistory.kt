/*
 * Reports a batch of subscription purchases, code "sbsr", as one JSON object. Its transactions
 * array holds one object per Transaction, with the product ID and that transaction's JSON array of
 * IDs. toString prints the same data as nested, tab-indented lines.
 */
package com.eltenix.analytics.internal.domain.events.correncyPayment

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

internal class SubscriptionHistory(val purchaseList: List<Transaction>, val sessionId: Long) : IEncodable {

    override val code: String = "sbsr"
    val timestamp: Long = System.currentTimeMillis()

    override fun getJson(): String {
        val result = JSONObject()
        result.accumulate("code", code)
        result.accumulate("timestamp", timestamp)
        result.accumulate("sessionId", sessionId)

        val jsonList = JSONArray()

        purchaseList.forEach {
            val jsonTempObject = JSONObject()
            jsonTempObject.accumulate("productID", it.productID)
            jsonTempObject.accumulate("transactionIds", it.transactionIds)
            jsonList.put(jsonTempObject)
        }
        // The transactions key is always written, as an empty array when purchaseList is empty.
        result.accumulate("transactions", jsonList)

        return result.toString()
    }

    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("\n\t code: $code\n")
        buffer.append("\t timestamp: $timestamp\n")
        buffer.append("\t sessionId: $sessionId\n")

        if (purchaseList.isNotEmpty()) {
            buffer.append("	 transactions: \n")
        }

        purchaseList.forEach { transaction ->
            buffer.append("		 productID: ${transaction.productID}\n")
            // Headers are printed only when something follows them. With no purchases there is no
            // transactions line, and a transaction with no IDs prints only its productID.
            if (transaction.transactionIds.length() != 0) {
                buffer.append("		 transactionIds: \n")
            }

            for (i in 0 until transaction.transactionIds.length()) {
                buffer.append("\t\t\t ${transaction.transactionIds[i]}\n")
            }
        }

        return buffer.toString()
    }
}
