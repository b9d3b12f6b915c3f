/*
 * Keeps one currency accrual row, with a type, resource name, amount and source, tied to a user
 * and mapped to and from SQLite. columnsTypes names the columns and their types, and init reads a
 * row back by those same names. toList gives the values to write, and updateData merges incoming
 * parameters into the object through that same list. idKey and userId start at -1 until a row or
 * an update sets them.
 */
package com.eltenix.analytics.internal.domain.events.currencyAccrual

import com.eltenix.analytics.external.analytics.DTDAccrualType
import com.eltenix.analytics.external.analytics.getAccrualType
import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.domain.IDeleteByUserId
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeString
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue

internal data class CurrencyAccrualResource(
    override var idKey: Long = -1,
    override var userId: Long = -1,
    val type: DTDAccrualType,
    var name: String,
    var amount: Long,
    var source: String,
    var timestamp: Long = System.currentTimeMillis()
) : DbModel(), IDeleteByUserId {

    companion object {
        /**
         * A getter, so a new list is built on each access; its names must match those read in init
         * and written by toList.
         */
        val columnsTypes: List<SelectParameter>
            get() = listOf(
                SelectParameter("_id", ColumnTypeLong),
                SelectParameter("userId", ColumnTypeLong),
                SelectParameter("type", ColumnTypeLong),
                SelectParameter("name", ColumnTypeString),
                SelectParameter("amount", ColumnTypeLong),
                SelectParameter("source", ColumnTypeString),
                SelectParameter("timestamp", ColumnTypeLong)
            )

        /**
         * Each column is read by name with the SqlValue subtype it was written with; type is
         * stored as a Long and turned back into a DTDAccrualType through getAccrualType.
         */
        fun init(records: SelectRecords): DbModel {
            return CurrencyAccrualResource(
                idKey = records.getEventValue<SqlValue.Long>("_id").aLong,
                userId = records.getEventValue<SqlValue.Long>("userId").aLong,
                type = records.getEventValue<SqlValue.Long>("type").aLong.getAccrualType(),
                name = records.getEventValue<SqlValue.String>("name").string,
                amount = records.getEventValue<SqlValue.Long>("amount").aLong,
                source = records.getEventValue<SqlValue.String>("source").string,
                timestamp = records.getEventValue<SqlValue.Long>("timestamp").aLong
            )
        }
    }

    override fun getModelColumnsTypes(): List<SelectParameter> = columnsTypes

    override fun updateData(eventParams: List<EventParam>) {
        // toList gives a snapshot, so matching incoming values are first set on its EventParam
        // entries and then copied back to the fields. For example, an incoming amount of 7 against
        // a current 5 replaces the entry, and amount becomes 7. A name not in the list is ignored.
        // type is in the list but never copied back, and idKey is not in it at all, so neither
        // changes here.
        val selfParameters = this.toList()
        // Take over every incoming value whose name matches and whose value differs
        eventParams.forEach { parameter ->
            val selfParameter =
                selfParameters.find { it.name == parameter.name && it.value != parameter.value }
            selfParameter?.value = parameter.value
        }
        // The casts throw if an incoming value for that name carries a different SqlValue subtype
        // than the column's.
        selfParameters.containsName("userId")?.let { userId = (it.value as SqlValue.Long).aLong }
        selfParameters.containsName("name")?.let { name = (it.value as SqlValue.String).string }
        selfParameters.containsName("amount")?.let { amount = (it.value as SqlValue.Long).aLong }
        selfParameters.containsName("source")?.let { source = (it.value as SqlValue.String).string }
        selfParameters.containsName("timestamp")?.let { timestamp = (it.value as SqlValue.Long).aLong }
    }

    /**
     * Unlike the event classes, this includes idKey and timestamp, so the same data in two rows or
     * stored at different times is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyAccrualResource) return false

        if (idKey != other.idKey) return false
        if (userId != other.userId) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (amount != other.amount) return false
        if (source != other.source) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = idKey.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    /**
     * _id is left out, so idKey is never part of the written values; type is stored through its
     * numeric value.
     */
    override fun toList(): List<EventParam> = listOf(
        EventParam("userId", SqlValue.Long(userId)),
        EventParam("type", SqlValue.Long(type.value)),
        EventParam("name", SqlValue.String(name)),
        EventParam("amount", SqlValue.Long(amount)),
        EventParam("source", SqlValue.String(source)),
        EventParam("timestamp", SqlValue.Long(timestamp))
    )

    /**
     * Leaves out idKey and timestamp, so two rows that differ only in those print the same.
     */
    override fun toString(): String =
        "\t\t \n\t" +
                "userId:${userId}\n\t" +
                "type:${type}\n\t" +
                "name:${name}\n\t" +
                "amount:${amount}\n\t" +
                "source:${source}"
}
