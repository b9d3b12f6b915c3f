/*
 * Holds one level resource row (user, type, name, amount) and converts it to and from the storage
 * layer's parameter lists. Rows are read through init, which casts each column listed in
 * columnsTypes to the expected SqlValue subtype. Writes go through toList, which leaves idKey out.
 * updateData merges incoming parameters into that list and copies back only name and amount.
 */
package com.eltenix.analytics.internal.domain.events.currencyAccrual

import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.domain.IDeleteByUserId
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeString
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue

/**
 * idKey and userId default to -1 until they are set from a stored row.
 */
internal data class LevelResource(
    override var idKey: Long = -1,
    override var userId: Long = -1,
    val type: LevelResourceType,
    var name: String,
    var amount: Long
) : IDeleteByUserId, DbModel() {

    override fun equals(other: Any?) = this === other || other is LevelResource && this.run {
        idKey == other.idKey &&
                userId == other.userId &&
                type == other.type &&
                name == other.name &&
                amount == other.amount
    }

    /**
     * Combines the same five fields that equals compares, using the 31 multiplier, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = idKey.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    /**
     * The entry names are the column names, and type is stored as its numeric value. idKey is
     * omitted, so this list never writes _id.
     */
    override fun toList() = listOf(
        EventParam("userId", SqlValue.Long(userId)),
        EventParam("type", SqlValue.Long(type.value)),
        EventParam("name", SqlValue.String(name)),
        EventParam("amount", SqlValue.Long(amount)),
    )

    /**
     * idKey is left out of this text form.
     */
    override fun toString() = "\t\t " +
            "\n\tuserId:$userId" +
            "\n\ttype:$type" +
            "\n\tname:$name" +
            "\n\tamount:$amount"

    /**
     * Builds a fresh list from the current fields and replaces each entry whose name matches an
     * incoming parameter with a different value. It then reads name and amount back from that
     * list. For example, a current amount of 3 and an incoming amount of SqlValue.Long(5) set
     * amount to 5. Matches on userId or type change only the temporary list, because type is a val
     * and userId is never copied back.
     */
    override fun updateData(eventParams: List<EventParam>) {
        val params = this.toList()

        //change value if it exists and differs
        for (param in eventParams) {
            params.firstOrNull { it.name == param.name && it.value != param.value }?.value = param.value
        }

        params.containsName("name")?.let {
            // The cast throws if an incoming name parameter holds something other than
            // SqlValue.String.
            name = (it.value as SqlValue.String).string
        }

        // Same rule for amount: the incoming value must be SqlValue.Long, or the cast throws.
        params.containsName("amount")?.let {
            amount = (it.value as SqlValue.Long).aLong
        }
    }

    companion object {
        /**
         * Each column must hold the SqlValue subtype cast here, or a ClassCastException is thrown.
         * The stored type number is mapped back through LevelResourceType.fromLong.
         */
        fun init(records: SelectRecords): DbModel =
            LevelResource(
                (records.getEventValue("_id") as SqlValue.Long).aLong,
                (records.getEventValue("userId") as SqlValue.Long).aLong,
                LevelResourceType.fromLong((records.getEventValue("type") as SqlValue.Long).aLong),
                (records.getEventValue("name") as SqlValue.String).string,
                (records.getEventValue("amount") as SqlValue.Long).aLong
            )

        /**
         * A new list is built on every read, with the same column names that init reads.
         */
        val columnsTypes: List<SelectParameter>
            get() = listOf(
                SelectParameter("_id", ColumnTypeLong),
                SelectParameter("userId", ColumnTypeLong),
                SelectParameter("type", ColumnTypeLong),
                SelectParameter("name", ColumnTypeString),
                SelectParameter("amount", ColumnTypeLong)
            )
    }

    override val modelColumnsTypes: List<SelectParameter>
        get() = columnsTypes
}
