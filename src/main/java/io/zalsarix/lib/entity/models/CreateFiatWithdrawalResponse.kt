/*
 * Gson-mapped response carrying a success flag, an order number and a message; as a plain class it
 * has no value-based equals or copy.
 */
package io.zalsarix.lib.entity.models

import com.google.gson.annotations.SerializedName

class CreateFiatWithdrawalResponse(
	@SerializedName("success")
	val isSuccess: Boolean,
	@SerializedName("orderNumber")
	val orderNumber: String,
	@SerializedName("message")
	val message: String
)
