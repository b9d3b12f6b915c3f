/*
 * Stores a user's tutorial step as a database row model. toList turns the fields into named SQL
 * values, updateData applies changed values back onto the fields, and the companion builds an
 * instance from a query record using the column list it also hands out. Column names and SqlValue
 * types must agree across toList, init and getColumnsTypes.
 */
package com.eltenix.analytics.internal.domain.events.tutorial

import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeInt
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue

internal class TutorialMark(
    override var idKey: Long = -1L,
    var userId: Long,
    var step: Int
): DbModel() {

    override fun toList(): List<EventParam> = listOf(
        EventParam("userId", SqlValue.Long(userId)),
        EventParam("step", SqlValue.Int(step))
    )

    /**
     * Works on a fresh copy from toList. An incoming param with a known name and a different value
     * replaces that copy's value, and then userId and step are read back from the copies. Unknown
     * names are ignored, and a param of the wrong SqlValue type throws ClassCastException.
     */
    override fun updateData(eventParams: List<EventParam>) {
        val listParams = toList()
        eventParams.forEach { element ->
            listParams.firstOrNull { it.name == element.name && it.value != element.value }?.let {
                it.value = element.value
            }
        }
        listParams.containsName("userId")?.let { param ->
            userId = (param.value as SqlValue.Long).aLong
        }

        listParams.containsName("step")?.let { param ->
            step = (param.value as SqlValue.Int).anInt
        }
    }

    companion object {
        /**
         * Each cast expects the record to hold values of the types listed in getColumnsTypes, read
         * by the same column names.
         */
        fun init(record: SelectRecords): DbModel = TutorialMark(
            idKey = (record.getEventValue("")  as SqlValue.Long).aLong,
            userId = (record.getEventValue("userId")  as SqlValue.Long).aLong,
            step = (record.getEventValue("step")  as SqlValue.Int).anInt,
        )

        fun getColumnsTypes(): List<SelectParameter> = listOf(
            SelectParameter("", ColumnTypeLong),
            SelectParameter("userId", ColumnTypeLong),
            SelectParameter("step", ColumnTypeInt)
        )
    }

    override fun getModelColumnsTypes(): List<SelectParameter> {
        return Companion.getColumnsTypes()
    }
}
