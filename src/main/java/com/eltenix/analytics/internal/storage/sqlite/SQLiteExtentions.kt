/*
 * Converts lists of EventParam into the two forms that Android's SQLite API takes: ContentValues
 * for writes and a String array for selection arguments. Both functions walk the list in order and
 * choose the conversion from the SqlValue subtype of each value.
 */
package com.eltenix.analytics.internal.storage.sqlite

import android.content.ContentValues
import com.eltenix.analytics.internal.storage.EventParam

/**
 * Each value goes to the typed put overload for its subtype, and a null in a nullable variant is
 * stored as SQL NULL. A repeated name keeps only its last value. The receiver is returned so calls
 * can be chained.
 */
internal fun ContentValues.addValues(params: List<EventParam>): ContentValues {
    for (param in params) {
        when (val value = param.value) {
            is SqlValue.Int -> put(param.name, value.anInt)
            is SqlValue.Long -> put(param.name, value.aLong)
            is SqlValue.Double -> put(param.name, value.aDouble)
            is SqlValue.Boolean -> put(param.name, value.aBoolean)
            is SqlValue.String -> put(param.name, value.string)
            is SqlValue.IntOrNull -> put(param.name, value.anInt)
            is SqlValue.LongOrNull -> put(param.name, value.aLong)
            is SqlValue.DoubleOrNull -> put(param.name, value.aDouble)
            is SqlValue.StringOrNull -> put(param.name, value.string)
        }
    }
    return this
}

internal fun List<EventParam>.toStringArray(): Array<String> {
    val values = mutableListOf<String>()
    for (param in this) {
        // Booleans become "1" or "0". A nullable value that holds null becomes the text "null",
        // not SQL NULL: IntOrNull(null), for example, gives "null".
        when(val value = param.value) {
            is SqlValue.Int -> values.add(value.anInt.toString())
            is SqlValue.Long -> values.add(value.aLong.toString())
            is SqlValue.Double -> values.add(value.aDouble.toString())
            is SqlValue.Boolean -> values.add(if (value.aBoolean) "1" else "0")
            is SqlValue.String -> values.add(value.string)
            is SqlValue.IntOrNull -> values.add(value.anInt.toString())
            is SqlValue.LongOrNull -> values.add(value.aLong.toString())
            is SqlValue.DoubleOrNull -> values.add(value.aDouble.toString())
            is SqlValue.StringOrNull -> values.add(value.string.toString())
        }
    }
    return values.toTypedArray()
}
