/*
 * Gson maps the JSON field "signed" onto the Boolean property isSigned.
 */
package io.zalsarix.lib.entity.models

import com.google.gson.annotations.SerializedName

data class ContractSigningStatus(
	@SerializedName("signed")
	val isSigned: Boolean
)
