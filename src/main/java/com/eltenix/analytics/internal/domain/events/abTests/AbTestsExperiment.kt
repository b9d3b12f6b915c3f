/*
 * Models one experiment record as a database row. toList flattens its fields into named SQL
 * values, getColumnsTypes lists the columns to select, init rebuilds an instance from a selected
 * row, and updateData applies named changes back onto the fields. The parameters and conditions
 * lists are stored as strings and parsed back as JSON arrays, so whatever getParameters and
 * getConditions write must be JSON array text. The row id travels only through idKey and the "_id"
 * column, never through toList.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import com.eltenix.analytics.internal.backend.repository.Parameter
import com.eltenix.analytics.internal.backend.repository.getConditions
import com.eltenix.analytics.internal.backend.repository.getParameters
import com.eltenix.analytics.internal.backend.repository.json.JsonParser
import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.containsName
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeBoolean
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeLong
import com.eltenix.analytics.internal.storage.sqlite.ColumnTypeString
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SelectRecords
import com.eltenix.analytics.internal.storage.sqlite.SqlValue
import org.json.JSONArray

class AbTestsExperiment(
    idKey: Long = -1L,
    var projectId: Long = -1L,
    var experimentId: Long = -1L,
    var creationDate: Long = 0,
    var updateDate: Long = -1L,
    var completionDate: Long = 0,
    var isTesting: Boolean = false,
    var parameters: List<Parameter> = listOf(),
    var conditions: List<Condition> = listOf()
)
    : DbModel() {

    /**
     * Backs the DbModel id. It is -1 by default, and toList and updateData never touch it.
     */
    override var idKey: Long = idKey

    override fun getModelColumnsTypes(): List<SelectParameter> {
        return getColumnsTypes()
    }

    /**
     * Omits "_id". The other names equal the column names in getColumnsTypes, and updateData looks
     * entries up by them.
     */
    override fun toList(): List<EventParam> {
        return listOf(
            EventParam("projectId", SqlValue.Long(projectId)),
            EventParam("experimentId", SqlValue.Long(experimentId)),
            EventParam("creationDate", SqlValue.Long(creationDate)),
            EventParam("updateDate", SqlValue.Long(updateDate)),
            EventParam("completionDate", SqlValue.Long(completionDate)),
            EventParam("isTesting", SqlValue.Boolean(isTesting)),
            EventParam("parameters", SqlValue.String(getParameters(parameters))),
            EventParam("conditions", SqlValue.String(getConditions(conditions)))
        )
    }

    /**
     * Works on a fresh snapshot from toList. Each incoming param overwrites the snapshot entry of
     * the same name, then every field is reloaded from the snapshot. Example: with isTesting
     * false, passing isTesting as Boolean(true) flips it to true and reloads the rest unchanged.
     * Names not in toList are ignored.
     */
    override fun updateData(eventParams: List<EventParam>) {
        val params = toList()
        for(param in eventParams){
            // Only the first entry with that name is changed, and only when its value differs. An
            // incoming value of another SqlValue type is stored here and then makes the matching
            // cast below throw ClassCastException.
            val first = params.firstOrNull { it.name == param.name && it.value != param.value }
            first?.value = param.value
        }
        params.containsName("projectId")?.let {
            projectId = (it.value as SqlValue.Long).aLong
        }
        params.containsName("experimentId")?.let {
            experimentId = (it.value as SqlValue.Long).aLong
        }
        params.containsName("creationDate")?.let {
            creationDate = (it.value as SqlValue.Long).aLong
        }
        params.containsName("updateDate")?.let {
            updateDate = (it.value as SqlValue.Long).aLong
        }
        params.containsName("completionDate")?.let {
            completionDate = (it.value as SqlValue.Long).aLong
        }
        params.containsName("isTesting")?.let {
            isTesting = (it.value as SqlValue.Boolean).aBoolean
        }
        params.containsName("parameters")?.let {
            // Re-parses the stored string even when it is unchanged, so text that is not a JSON
            // array throws JSONException here.
            parameters = getAbTestsParameter((it.value as SqlValue.String).string)
        }
        params.containsName("conditions")?.let {
            conditions = getAbTestsCondition((it.value as SqlValue.String).string)
        }
    }

    companion object {
        fun getColumnsTypes(): List<SelectParameter>{
            return listOf(
                SelectParameter("_id", ColumnTypeLong),
                SelectParameter("projectId", ColumnTypeLong),
                SelectParameter("experimentId", ColumnTypeLong),
                SelectParameter("creationDate", ColumnTypeLong),
                SelectParameter("updateDate", ColumnTypeLong),
                SelectParameter("completionDate", ColumnTypeLong),
                SelectParameter("isTesting", ColumnTypeBoolean),
                SelectParameter("parameters", ColumnTypeString),
                SelectParameter("conditions", ColumnTypeString)
            )
        }

        /**
         * Each column value is cast to the SqlValue type its column has in getColumnsTypes, so a
         * row holding other types throws ClassCastException.
         */
        fun init(values: SelectRecords): DbModel {
            return AbTestsExperiment(
                idKey = (values.getEventValue("_id") as SqlValue.Long).aLong,
                projectId = (values.getEventValue("projectId") as SqlValue.Long).aLong,
                experimentId = (values.getEventValue("experimentId") as SqlValue.Long).aLong,
                creationDate = (values.getEventValue("creationDate") as SqlValue.Long).aLong,
                updateDate = (values.getEventValue("updateDate") as SqlValue.Long).aLong,
                completionDate = (values.getEventValue("completionDate") as SqlValue.Long).aLong,
                isTesting = (values.getEventValue("isTesting") as SqlValue.Boolean).aBoolean,
                parameters = getAbTestsParameter((values.getEventValue("parameters") as SqlValue.String).string),
                conditions = getAbTestsCondition((values.getEventValue("conditions") as SqlValue.String).string)
            )
        }

        private fun getAbTestsCondition(value: String): List<Condition> {
            return JsonParser().parseConditionsParamFromBase(JSONArray(value))
        }

        private fun getAbTestsParameter(value: String): List<Parameter> {
            return JsonParser().parseExperimentsParam(JSONArray(value))
        }
    }
}
