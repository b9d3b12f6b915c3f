package io.zalsarix.lib.entity.models

/** A coin whose addresses the AML check can verify. */
data class AmlVerifiableCrypto(
    val code: String,
    val name: String
)
