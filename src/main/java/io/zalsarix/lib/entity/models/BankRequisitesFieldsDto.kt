package io.zalsarix.lib.entity.models

import com.google.gson.annotations.SerializedName

/**
 * Key order: bankName, bik, account, recipient, inn, kpp.
 */
data class BankRequisitesFieldsDto(
	@SerializedName("bankName")
	val bankName: String,
	@SerializedName("bik")
	val bik: String,
	@SerializedName("account")
	val account: String,
	@SerializedName("recipient")
	val recipient: String,
	@SerializedName("inn")
	val inn: String,
	@SerializedName("kpp")
	val kpp: String
)
