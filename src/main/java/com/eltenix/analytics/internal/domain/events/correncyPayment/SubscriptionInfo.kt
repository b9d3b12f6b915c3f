/*
 * Keeps one database row of subscription state for a project: whether the restore event has
 * already been sent. columnsTypes lists the columns and init rebuilds an instance from a query
 * row. toList and updateData carry values to and from storage, keyed by the same constants.
 */
package com.eltenix.analytics.internal.domain.events.correncyPayment

import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeBoolean
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue

/**
 * idKey defaults to 1 and alreadySendRestoreEvent to false when the caller supplies only
 * projectId.
 */
internal class SubscriptionInfo(
    override var idKey: Long = 1L,
    var projectId: Long,
    var alreadySendRestoreEvent: Boolean = false,
) : DbModel() {

    override fun getModelColumnsTypes(): List<SelectParameter> = columnsTypes

    override fun toList(): List<EventParam> {
        return listOf(
            EventParam(PROJECT_ID, SqlValue.Long(projectId)),
            EventParam(ALREADY_SEND_RESTORE_EVENT, SqlValue.Boolean(alreadySendRestoreEvent))
        )
    }

    /**
     * Incoming values overwrite the matching entries of a fresh toList, and the fields are then
     * read back from that list. _id is absent there, so idKey stays unchanged. For example, an
     * incoming alreadySendRestoreEvent of true over a stored false sets the flag to true. A value
     * that is not a SqlValue.Boolean throws on the cast.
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
        paramAsStorage.containsName(ALREADY_SEND_RESTORE_EVENT)?.let {
            alreadySendRestoreEvent = (it.value as SqlValue.Boolean).aBoolean
        }
    }

    companion object {

        val columnsTypes: List<SelectParameter>
            get() = listOf(
                SelectParameter("_id", ColumnTypeLong),
                SelectParameter(PROJECT_ID, ColumnTypeLong),
                SelectParameter(ALREADY_SEND_RESTORE_EVENT, ColumnTypeBoolean)
            )

        fun init(records: SelectRecords): DbModel = SubscriptionInfo(
            (records.getEventValue("_id") as SqlValue.Long).aLong,
            (records.getEventValue(PROJECT_ID) as SqlValue.Long).aLong,
            (records.getEventValue(ALREADY_SEND_RESTORE_EVENT) as SqlValue.Boolean).aBoolean
        )

        private const val ALREADY_SEND_RESTORE_EVENT = "alreadySendRestoreEvent"
        private const val PROJECT_ID = "projectId"
    }
}
