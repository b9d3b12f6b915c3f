/*
 * Pairs a product ID with a JSON array of its transaction IDs.
 */
package com.eltenix.analytics.internal.domain.events.correncyPayment

import org.json.JSONArray

internal data class Transaction(
    var productID: String,
    var transactionIds: JSONArray
)
