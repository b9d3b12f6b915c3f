/*
 * Models one stored report row holding a user id, a uuid and a JSON text of packages, and converts
 * it between database records, column parameter lists and outgoing JSON. init builds a Report from
 * a selected record and decodes the packages list from packagesJson. getJson and json encode the
 * in-memory packages list, not the stored text. toList and updateData move the three data columns
 * through EventParam lists, while _id is held separately in idKey.
 */
package com.eltenix.analytics.internal.domain.events.reports

import com.eltenix.analytics.internal.backend.Identifiers
import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.domain.events.IEncodable
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeString
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeStringOrNull
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * idKey and userId default to -1 and uuid to a fresh random UUID until init supplies stored
 * values.
 */
internal class Report(
    override var idKey: Long = -1,
    var userId: Long = -1,
    var packagesJson: String? = null,
    val packages: MutableList<Package>,
    var uuid: String = UUID.randomUUID().toString()
) : DbModel(), IEncodable {

    var identifiers: Identifiers? = null
    var appKey: String? = null

    override fun getCode(): String {
        return ""
    }

    /**
     * Produces {"packages":[...]} text from the packages list; json below builds the same object
     * but returns it unserialized.
     */
    override fun getJson(): String {
        val packagesArray = JSONArray()
        for (packag in packages) {
            packagesArray.put(packag.encode())
        }

        val obj = JSONObject()
        obj.accumulate("packages", packagesArray)

        return obj.toString()
    }

    val json: JSONObject
        get() {
            val packagesArray = JSONArray()
            for (packag in packages) {
                packagesArray.put(packag.encode())
            }

            val obj = JSONObject()
            obj.accumulate("packages", packagesArray)

            return obj
        }

    override fun getModelColumnsTypes(): MutableList<SelectParameter> {
        return columnsTypes
    }

    override fun toList(): MutableList<EventParam> {
        return mutableListOf(
            EventParam("userId", SqlValue.Long(userId)),
            EventParam("packagesJson", SqlValue.StringOrNull(packagesJson)),
            EventParam("uuid", SqlValue.String(uuid))
        )
    }

    /**
     * An incoming param overwrites the matching entry when its name is userId, packagesJson or
     * uuid and its value differs. Unknown names are ignored, and a repeated name keeps its last
     * value. Example: with userId 3 and an incoming userId Long(7), the entry becomes 7 and the
     * field is then set to 7.
     */
    override fun updateData(eventParams: MutableList<EventParam>) {
        val listOrthis: MutableList<EventParam> = toList()

        // Take over each incoming value whose name matches a column but whose value differs
        for (eventParam in eventParams) {
            var eventParamsForUpd: EventParam? = null

            for (itOrthis in listOrthis) {
                if (itOrthis.name != eventParam.name) continue
                if (itOrthis.value == eventParam.value) continue
                eventParamsForUpd = itOrthis
                break
            }
            eventParamsForUpd?.apply { value = eventParam.value }
        }

        // toList always creates these entries, so each field is reassigned; a value of another
        // SqlValue type throws ClassCastException on these casts.
        val userIdThis = listOrthis.containsName("userId")
        if (userIdThis != null) {
            userId = (userIdThis.value as SqlValue.Long).aLong
        }

        val packagesJsonThis = listOrthis.containsName("packagesJson")
        if (packagesJsonThis != null) {
            packagesJson = (packagesJsonThis.value as SqlValue.StringOrNull).string
        }

        val uuidThis = listOrthis.containsName("uuid")
        if (uuidThis != null) {
            uuid = (uuidThis.value as SqlValue.String).string
        }
    }

    companion object {
        /**
         * A null packagesJson gives an empty packages list. Malformed text or a non-object array
         * element throws here, while faults inside a single package are absorbed by
         * Package.decode.
         */
        fun init(records: SelectRecords): DbModel {
            val packages: MutableList<Package> = mutableListOf()
            val packagesJson = (records.getEventValue("packagesJson") as SqlValue.StringOrNull).string
            if (packagesJson != null) {
                val pkgs = JSONObject(packagesJson).getJSONArray("packages")
                for (i in 0 until pkgs.length()) {
                    packages.add(Package.decode(pkgs[i] as JSONObject))
                }
            }
            return Report(
                idKey = (records.getEventValue("_id") as SqlValue.Long).aLong,
                userId = (records.getEventValue("userId") as SqlValue.Long).aLong,
                packagesJson = packagesJson,
                packages = packages,
                uuid = (records.getEventValue("uuid") as SqlValue.String).string
            )
        }

        /**
         * A new list is built on each read, so callers can change the returned list without
         * altering later results.
         */
        val columnsTypes: MutableList<SelectParameter>
            get() = mutableListOf(
                SelectParameter("_id", ColumnTypeLong),
                SelectParameter("userId", ColumnTypeLong),
                SelectParameter("packagesJson", ColumnTypeStringOrNull),
                SelectParameter("uuid", ColumnTypeString)
            )
    }
}
