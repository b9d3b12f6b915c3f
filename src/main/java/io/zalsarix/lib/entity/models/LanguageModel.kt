/*
 * Holds a language code, a universalName and a selection flag, compared by value.
 */
package io.zalsarix.lib.entity.models

data class LanguageModel(val code: String, val universalName: String, val isSelected: Boolean)
