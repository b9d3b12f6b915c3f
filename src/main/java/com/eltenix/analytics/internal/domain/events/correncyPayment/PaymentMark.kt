/*
 * Stores one order marker as a database row: a project ID, an order ID and the row key idKey. The
 * storage layer gets the column layout from getModelColumnsTypes, builds an instance from a query
 * row with init, writes it out through toList and refreshes it in place with updateData. That is
 * why all four use the same PROJECT_ID and ORDER_ID constants.
 */
package com.eltenix.analytics.internal.domain.events.correncyPayment

import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeString
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue

data class PaymentMark(override var idKey: Long = -1, var projectId: Long, var orderId: String) : DbModel() {
    override fun getModelColumnsTypes(): List<SelectParameter> = columnsTypes

    override fun toList(): List<EventParam> = listOf(
        EventParam(PROJECT_ID, SqlValue.Long(projectId)),
        EventParam(ORDER_ID, SqlValue.String(orderId))
    )

    /**
     * Only parameters whose name matches an entry in toList are taken, and all others are ignored.
     * Since toList leaves out _id, idKey is never changed here. For example, an incoming orderId
     * "A" while orderId is "B" sets orderId to "A". A projectId value that is not a SqlValue.Long
     * throws on the cast.
     */
    override fun updateData(eventParams: List<EventParam>) {
        val paramAsStorage = toList()

        // Copy changed values into this model's parameters, then read them back into the fields
        eventParams.forEach { storageParam ->
            paramAsStorage.firstOrNull { it.name == storageParam.name && it.value != storageParam.value }
                ?.value = storageParam.value
        }
        paramAsStorage.containsName(PROJECT_ID)?.let {
            projectId = (it.value as SqlValue.Long).aLong
        }

        paramAsStorage.containsName(ORDER_ID)?.let {
            orderId = (it.value as SqlValue.String).string
        }
    }

    companion object {
        fun init(records: SelectRecords): DbModel = PaymentMark(
            (records.getEventValue("_id") as SqlValue.Long).aLong,
            (records.getEventValue(PROJECT_ID) as SqlValue.Long).aLong,
            (records.getEventValue(ORDER_ID) as SqlValue.String).string
        )

        val columnsTypes: List<SelectParameter>
            get() = listOf(
                SelectParameter("_id", ColumnTypeLong),
                SelectParameter(PROJECT_ID, ColumnTypeLong),
                SelectParameter(ORDER_ID, ColumnTypeString)
            )

        private const val PROJECT_ID = "projectId"
        private const val ORDER_ID = "orderId"
    }
}
