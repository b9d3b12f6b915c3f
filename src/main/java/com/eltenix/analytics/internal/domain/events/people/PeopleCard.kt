/*
 * Maps a user's people card to a database row and back. In memory the card holds properties and
 * changed keys as collections, and in the table they are stored as strings in the json and
 * changedKeys columns. init builds a card from selected records by reading each column by name,
 * then parsing the two strings with fromJson and getChangedKeys. toList produces the write-side
 * parameters. updateData merges incoming parameters into a fresh toList snapshot and copies the
 * values back onto fields.
 */
package com.eltenix.analytics.internal.domain.events.people

import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeBoolean
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeString
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue

data class PeopleCard(
    override var idKey: Long = -1,
    var userId: Long = -1,
    var json: String = "",
    var properties: Map<String, PeopleParameter> = LinkedHashMap(),
    var changedKeys: List<String> = ArrayList(),
    var updated: Boolean = false,
    var cleared: Boolean = false
) : DbModel() {

    override fun getModelColumnsTypes(): List<SelectParameter> {
        return columnsTypes
    }

    /**
     * The json column is rebuilt from properties on every call rather than taken from the json
     * field, so the stored string follows the map.
     */
    override fun toList(): List<EventParam> {
        return listOf(
            EventParam("userId", SqlValue.Long(userId)),
            EventParam("json", SqlValue.String(json(properties))),
            EventParam("changedKeys", SqlValue.String(json(changedKeys))),
            EventParam("updated", SqlValue.Boolean(updated)),
            EventParam("cleared", SqlValue.Boolean(cleared))
        )
    }

    override fun updateData(eventParams: List<EventParam>) {
        // Works on a fresh snapshot. EventParam values are mutable, so matching entries are
        // overwritten in place.
        val params = toList()
        eventParams.forEach { eventPar ->
            val p = params.firstOrNull { it.name == eventPar.name && it.value != eventPar.value }
            // Replaces only the first entry with the same name and a different value, and names
            // that toList does not produce are ignored.
            p?.value = eventPar.value
        }

        // Each cast assumes the incoming value has the subtype that toList produced, and any other
        // subtype throws ClassCastException. For example, passing "updated" as
        // SqlValue.Boolean(true) while updated is false sets updated to true.
        containsName(params, "userId")?.let { userId = (it.value as SqlValue.Long).aLong }
        containsName(params, "json")?.let { json = (it.value as SqlValue.String).string }
        containsName(params, "userId")?.let { userId = (it.value as SqlValue.Long).aLong }
        containsName(params, "updated")?.let { updated = (it.value as SqlValue.Boolean).aBoolean }
        containsName(params, "cleared")?.let { cleared = (it.value as SqlValue.Boolean).aBoolean }
    }

    /**
     * Compares all seven constructor properties, including idKey, so cards with the same data but
     * different row ids are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeopleCard) return false
        if (idKey != other.idKey) return false
        if (userId != other.userId) return false
        if (json != other.json) return false
        if (properties != other.properties) return false
        if (changedKeys != other.changedKeys) return false
        if (updated != other.updated) return false
        return cleared == other.cleared
    }

    /**
     * Mixes the same seven properties that equals compares, with the booleans mapped to 1 or 0,
     * which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = idKey.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + json.hashCode()
        result = 31 * result + properties.hashCode()
        result = 31 * result + changedKeys.hashCode()
        result = 31 * result + (if (updated) 1 else 0)
        result = 31 * result + (if (cleared) 1 else 0)
        return result
    }

    companion object {

        /**
         * The getter builds a new list on each access. Only _id is absent from toList, because
         * idKey comes from the row.
         */
        val columnsTypes: List<SelectParameter>
            get() =
                listOf(
                    SelectParameter("_id", ColumnTypeLong),
                    SelectParameter("userId", ColumnTypeLong),
                    SelectParameter("json", ColumnTypeString),
                    SelectParameter("changedKeys", ColumnTypeString),
                    SelectParameter("updated", ColumnTypeBoolean),
                    SelectParameter("cleared", ColumnTypeBoolean)
                )

        /**
         * Every column is cast to a fixed SqlValue subtype, so a row value of another type throws
         * ClassCastException.
         */
        fun init(records: SelectRecords): DbModel {
            val jsonStr = (records.getEventValue("json") as SqlValue.String).string
            val changedKeysStr = (records.getEventValue("changedKeys") as SqlValue.String).string

            // Keeps the raw jsonStr in the json field next to the parsed properties, so both start
            // from the same stored text.
            return PeopleCard(
                (records.getEventValue("_id") as SqlValue.Long).aLong,
                (records.getEventValue("userId") as SqlValue.Long).aLong,
                jsonStr,
                fromJson(jsonStr),
                getChangedKeys(changedKeysStr),
                (records.getEventValue("updated") as SqlValue.Boolean).aBoolean,
                (records.getEventValue("cleared") as SqlValue.Boolean).aBoolean
            )
        }
    }
}
