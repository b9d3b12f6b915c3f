/*
 * Builds SQL WHERE clauses from named values and reads typed column values out of an Android
 * Cursor. createSelection and parseWhereParameter append conditions joined by " and " into text,
 * while parseWhereParameter also fills a parallel list of string arguments. The two lists must
 * stay in step because each "?" in the text is bound to the argument at the same position.
 * getRecord goes the other way: for each requested column it picks a reader by column type and
 * wraps the value in an EventParam, keeping the requested order.
 */
package com.eltenix.analytics.internal.storage.sqlite

import android.database.Cursor
import com.eltenix.analytics.internal.storage.EventParam

class SqlCommand {
    companion object {
        /**
         * Uses only the names and ignores the values, so it makes an equality test per parameter;
         * for names a and b it returns "a = ? and b = ?".
         */
        internal fun List<EventParam>.createSelection(): String? {
            val where = StringBuilder()
            // An empty list gives null rather than an empty string, so the caller can pass no
            // selection at all.
            if (this.isNotEmpty()) {
                for (notEmptyParam in this) {
                    if (where.isNotEmpty())
                        where.append(" and ")
                    where.append("${notEmptyParam.name} = ?")
                }
            } else return null

            return where.toString()
        }

        /**
         * Reads the current row only, so the cursor must already be on a valid row; the result
         * keeps the order of columns.
         */
        internal fun getRecord(cursor: Cursor, columns: List<SelectParameter>): MutableList<EventParam> {
            val params = mutableListOf<EventParam>()

            for (parameter in columns) {
                // Each branch calls the reader for its column type; the nullable readers check
                // isNull first, and the others read the raw value directly.
                when (parameter.columnType) {
                    is ColumnTypeInt -> getInt(cursor, parameter.columnName).apply { params.add(this) }
                    is ColumnTypeLong -> getLong(cursor, parameter.columnName).apply { params.add(this) }
                    is ColumnTypeBoolean -> getBoolean(cursor, parameter.columnName).apply { params.add(this) }
                    is ColumnTypeDouble -> getDouble(cursor, parameter.columnName).apply { params.add(this) }
                    is ColumnTypeString -> getString(cursor, parameter.columnName).apply { params.add(this) }
                    is ColumnTypeIntOrNull -> getIntOrNull(cursor, parameter.columnName).apply { params.add(this) }
                    is ColumnTypeLongOrNull -> getLongOrNull(cursor, parameter.columnName).apply { params.add(this) }
                    is ColumnTypeDoubleOrNull -> getDoubleOrNull(cursor, parameter.columnName).apply { params.add(this) }
                    is ColumnTypeStringOrNull -> getStringOrNull(
                        cursor,
                        parameter.columnName
                    ).apply { params.add(this) }
                }
            }

            return params
        }

        /**
         * Appends one condition to where and pushes its argument onto whereArgs; when where
         * already holds text, " and " goes in front first. Numbers and booleans use
         * removerPattern.value as the operator text; strings get LIKE the first time and
         * removerPattern.value after that.
         */
        internal fun parseWhereParameter(
            param: EventParam,
            where: StringBuilder,
            whereArgs: MutableList<String>,
            removerPattern: RemoverPattern
        ) {
            when (param.value) {
                is SqlValue.Int -> {
                    addNumber(param, where, whereArgs, removerPattern)
                }
                is SqlValue.Long -> {
                    addNumber(param, where, whereArgs, removerPattern)
                }
                is SqlValue.Double -> {
                    addNumber(param, where, whereArgs, removerPattern)
                }
                is SqlValue.Boolean -> {
                    // Booleans are matched as the integers 1 and 0, the same encoding getBoolean
                    // reads back.
                    if (where.isNotEmpty())
                        where.append(" and ")

                    where.append("${param.name}${removerPattern.value}")
                    whereArgs.add(if (param.value.aBoolean) "1" else "0")
                }
                is SqlValue.String -> {
                    if (where.isNotEmpty())
                        where.append(" and ")
                    // Only the first string condition uses LIKE; later ones use the remover pattern
                    if (!where.contains("LIKE"))
                        where.append("${param.name} LIKE ?")
                    else
                        where.append("${param.name}${removerPattern.value}")

                    whereArgs.add(param.value.string)
                }
                is SqlValue.StringOrNull -> {
                    if (where.isNotEmpty())
                        where.append(" and ")
                    // The check looks for LIKE anywhere in the text built so far, whether it came
                    // from a string condition or a nullable-string one.
                    if (!where.contains("LIKE"))
                        where.append("${param.name} LIKE ?")
                    else
                        where.append("${param.name}${removerPattern.value}")

                    whereArgs.add(param.value.string)
                }
            }
        }

        /**
         * Shared by Int, Long and Double: for example, name "level" with SqlValue.Int(5) appends
         * "level" plus the pattern text and adds "5" to the arguments.
         */
        private fun addNumber(
            param: EventParam,
            where: StringBuilder,
            whereArgs: MutableList<String>,
            removerPattern: RemoverPattern
        ) {
            if (where.isNotEmpty())
                where.append(" and ")

            where.append("${param.name}${removerPattern.value}")
            // The else branch adds nothing, because only the three numeric cases are routed here.
            when(param.value){
                is SqlValue.Int -> whereArgs.add("${param.value.anInt}")
                is SqlValue.Long ->  whereArgs.add("${param.value.aLong}")
                is SqlValue.Double -> whereArgs.add("${param.value.aDouble}")
                else ->{}
            }
        }


        /**
         * Reads the value without a null check.
         */
        private fun getInt(cursor: Cursor, columnName: String): EventParam {
            return EventParam(
                columnName,
                SqlValue.Int(cursor.getInt(cursor.getColumnIndex(columnName)))
            )
        }

        private fun getIntOrNull(cursor: Cursor, columnName: String): EventParam {
            val columnIndex = cursor.getColumnIndex(columnName)
            // The column index is looked up once and reused for both the null test and the read.
            val value = if (cursor.isNull(columnIndex)) null else cursor.getInt(columnIndex)
            return EventParam(
                columnName,
                SqlValue.IntOrNull(value)
            )
        }

        private fun getLong(cursor: Cursor, columnName: String): EventParam {
            return EventParam(
                columnName,
                SqlValue.Long(cursor.getLong(cursor.getColumnIndex(columnName)))
            )
        }

        private fun getLongOrNull(cursor: Cursor, columnName: String): EventParam {
            val columnIndex = cursor.getColumnIndex(columnName)
            val value = if (cursor.isNull(columnIndex)) null else cursor.getLong(columnIndex)
            return EventParam(
                columnName,
                SqlValue.LongOrNull(value)
            )
        }

        /**
         * Only a stored 1 reads as true; 0 and any other integer read as false.
         */
        private fun getBoolean(cursor: Cursor, columnName: String): EventParam {
            return EventParam(
                columnName,
                SqlValue.Boolean(cursor.getInt(cursor.getColumnIndex(columnName)) == 1)
            )
        }


        private fun getDouble(cursor: Cursor, columnName: String): EventParam {
            return EventParam(
                columnName,
                SqlValue.Double(cursor.getDouble(cursor.getColumnIndex(columnName)))
            )
        }

        private fun getDoubleOrNull(cursor: Cursor, columnName: String): EventParam {
            val columnIndex = cursor.getColumnIndex(columnName)
            val value = if (cursor.isNull(columnIndex)) null else cursor.getDouble(columnIndex)
            return EventParam(
                columnName,
                SqlValue.DoubleOrNull(value)
            )
        }

        private fun getString(cursor: Cursor, columnName: String): EventParam {
            return EventParam(
                columnName,
                SqlValue.String(cursor.getString(cursor.getColumnIndex(columnName)))
            )
        }

        private fun getStringOrNull(cursor: Cursor, columnName: String): EventParam {
            val columnIndex = cursor.getColumnIndex(columnName)
            val value = if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
            return EventParam(
                columnName,
                SqlValue.StringOrNull(value)
            )
        }

    }
}
