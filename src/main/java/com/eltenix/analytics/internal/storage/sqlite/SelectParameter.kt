/*
 * Pairs a column name with its ColumnType as an immutable value with value-based equality.
 */
package com.eltenix.analytics.internal.storage.sqlite

internal data class SelectParameter(
    val columnName: String,
    val columnType: ColumnType
)
