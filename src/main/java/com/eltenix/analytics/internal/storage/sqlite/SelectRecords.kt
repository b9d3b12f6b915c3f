/*
 * Turns one database row, held as a list of named column values, into a domain model. The row is
 * first looked up by column name, and then the table it came from picks which model builds itself
 * from it. SelectRecords carries the values that SqlCommand.getRecord reads from a cursor.
 * modelCast sends the row to the matching model's init, which pulls its fields back out through
 * getEventValue.
 */
package com.eltenix.analytics.internal.storage.sqlite

import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.domain.ElteNixUuid
import com.eltenix.analytics.internal.domain.DeviceIdentifiers
import com.eltenix.analytics.internal.domain.EventObject
import com.eltenix.analytics.internal.domain.Project
import com.eltenix.analytics.internal.domain.SdkTools
import com.eltenix.analytics.internal.domain.User
import com.eltenix.analytics.internal.domain.events.abTests.AbTestsExperiment
import com.eltenix.analytics.internal.domain.events.abTests.AbTestsExperimentState
import com.eltenix.analytics.internal.domain.events.abTests.AbTestsProject
import com.eltenix.analytics.internal.domain.events.autoPurchases.AutoPurchasesMark
import com.eltenix.analytics.internal.domain.events.correncyPayment.PaymentMark
import com.eltenix.analytics.internal.domain.events.correncyPayment.SubscriptionInfo
import com.eltenix.analytics.internal.domain.events.currencyAccrual.CurrencyAccrualResource
import com.eltenix.analytics.internal.domain.events.currencyAccrual.LevelResource
import com.eltenix.analytics.internal.domain.events.people.PeopleCard
import com.eltenix.analytics.internal.domain.events.reports.Report
import com.eltenix.analytics.internal.domain.events.tutorial.TutorialMark
import com.eltenix.analytics.internal.storage.EventParam

/**
 * Wraps one row's values in the order they were read; the list can hold any number of entries,
 * including none.
 */
data class SelectRecords(val data:List<EventParam>) {

    /**
     * Does a linear search and returns the value of the first entry whose name matches exactly, so
     * with duplicate names later ones are ignored; it returns null when no column has that name.
     */
    fun getEventValue(name:String):SqlValue?{
        return data.find { it.name == name }?.value
    }

    /**
     * Maps a table name, matched exactly and case-sensitively, to the model that parses this row,
     * for example "users" builds User.init(this); any table not listed throws
     * UnsupportedOperationException, so a new table needs a branch here.
     */
    fun modelCast(tableName: String):DbModel{
        return when(tableName){
            "projects" -> Project.init(this)
            "users" -> User.init(this)
            "deviceIdentifiers" -> DeviceIdentifiers.init(this)
            "events" -> EventObject.init(this)
            "reports" -> Report.init(this)
            "currencyAccrualResources" -> CurrencyAccrualResource.init(this)
            "levelResource" -> LevelResource.init(this)
            "paymentMarks" -> PaymentMark.init(this)
            "tutorialMarkEntry" -> TutorialMark.init(this)
            "peopleCards" -> PeopleCard.init(this)
            "sdkTools" -> SdkTools.init(this)
            "elteNixUuid" -> ElteNixUuid.init(this)
            "subscriptions" -> SubscriptionInfo.init(this)
            "abTestProject" -> AbTestsProject.init(this)
            "abTestExperiments" -> AbTestsExperiment.init(this)
            "abTestExperimentsState" -> AbTestsExperimentState.init(this)
            "autoPurchasesMarks" -> AutoPurchasesMark.init(this)
            else -> throw UnsupportedOperationException("DbModel with tableName $tableName has no associated object")
        }
    }
}
