package io.zalsarix.lib.entity.models

import com.google.gson.annotations.SerializedName

/**
 * API DTO. fields holds the requisites as a flexible map.
 */
data class BankRequisitesDto(
	@SerializedName("id")
	val id: Int,
	@SerializedName("currencyCode")
	val currencyCode: String,
	@SerializedName("name")
	val name: String,
	@SerializedName("requisites")
	val fields: Map<String, Any>,
	@SerializedName("active")
	val active: Boolean,
	@SerializedName("createdAt")
	val createdAt: String,
	@SerializedName("modifiedAt")
	val modifiedAt: String
)
