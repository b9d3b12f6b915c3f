package io.zalsarix.lib.design.system.models

/**
 * A part of a text, from [start] (inclusive) to [end] (exclusive), that is shown as a link of the
 * given [transformation] kind.
 */
data class TextTransformation(
    val start: Int,
    val end: Int,
    val transformation: Transformation,
)
