/*
 * Pairs a language code with its universalName; as a data class, instances are equal when both
 * fields match.
 */
package io.zalsarix.feature.language.api.models

data class Language(
    val code: String,
    val universalName: String
)
