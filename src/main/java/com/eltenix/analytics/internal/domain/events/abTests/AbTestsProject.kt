/*
 * Holds one stored A/B-test project row (project id, version and optional user properties) and
 * converts it to and from database records. The companion lists the columns, and init builds an
 * instance from a selected record. toList turns the fields into named SQL values. updateData
 * merges incoming values back through that same list.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import com.eltenix.analytics.internal.backend.repository.UserProperties
import com.eltenix.analytics.internal.backend.repository.getString
import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeStringOrNull
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue

data class AbTestsProject(
    override var idKey: Long = -1,
    var projectId: Long = -1,
    var version: Long = 0,
    var userProperties: UserProperties? = null
) : DbModel() {
    override fun getModelColumnsTypes(): List<SelectParameter> {
        return columnsTypes
    }

    /**
     * Builds new EventParam objects on each call; user properties are serialized to a string, or
     * to a null string when absent.
     */
    override fun toList(): List<EventParam> {
        return listOf(
            EventParam("projectId", SqlValue.Long(projectId)),
            EventParam("version", SqlValue.Long(version)),
            EventParam("userProperties", SqlValue.StringOrNull(userProperties?.getString())),
        )
    }

    override fun updateData(eventParams: List<EventParam>) {
        val oldFilteredData = toList()
        // For each incoming param, the first entry with the same name and a different value takes
        // the new value. Unknown names are ignored, and among duplicate names the last differing
        // value wins.
        eventParams.forEach { map ->
            oldFilteredData.firstOrNull { it.name == map.name && it.value != map.value }
                ?.run { value = map.value }
        }

        // The casts assume each incoming value has the matching SqlValue type; a mismatch throws
        // ClassCastException.
        oldFilteredData.containsName("projectId")?.run {
            projectId = (value as SqlValue.Long).aLong
        }
        oldFilteredData.containsName("version")?.run {
            version = (value as SqlValue.Long).aLong
        }
        oldFilteredData.containsName("userProperties")?.run {
            (value as SqlValue.StringOrNull).string?.let {
                userProperties = UserProperties(it)
            }
        }
    }

    companion object {
        /**
         * This is a getter, so every access yields a fresh list; idKey is read from _id but never
         * written by updateData.
         */
        val columnsTypes: List<SelectParameter>
            get() = listOf(
                SelectParameter("_id", ColumnTypeLong),
                SelectParameter("projectId", ColumnTypeLong),
                SelectParameter("version", ColumnTypeLong),
                SelectParameter("userProperties", ColumnTypeStringOrNull),
            )

        /**
         * Reads each column by name and casts it; a null userProperties column gives a null field.
         */
        fun init(events: SelectRecords): DbModel {
            return AbTestsProject(
                idKey = (events.getEventValue("_id") as SqlValue.Long).aLong,
                projectId = (events.getEventValue("projectId") as SqlValue.Long).aLong,
                version = (events.getEventValue("version") as SqlValue.Long).aLong,
                userProperties = (events.getEventValue("userProperties") as SqlValue.StringOrNull).string?.let {
                    UserProperties.fromJson(
                        it
                    )
                },
            )
        }
    }
}
