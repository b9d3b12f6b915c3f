/*
 * Collects audience attributes for A/B-test targeting from three setters (local device data, a
 * people event and backend user data) and serializes them as one JSON object. updateLifeTime
 * derives lifetime from the backend creation time, so it only has an effect after
 * setBackendUserData has supplied one. getJson reports whatever has been set so far.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import com.eltenix.analytics.internal.backend.repository.UserData
import com.eltenix.analytics.internal.domain.events.people.People
import org.json.JSONObject
import kotlin.math.floor

class AudienceState {
    private var displayDiagonal: Double? = null
    private var country: String? = null
    private var language: String? = null
    private var source: String? = null
    private var userLevel: Int? = null
    private var isNewUser: Boolean? = null
    /**
     * Starts false and is only ever set to true, so a later update with no payments does not reset
     * it.
     */
    private var payer = false
    private var payingCapacity: Long? = null
    private var paymentsCount: Long? = null
    private var paymentsSum: Double? = null
    private var channel: Long? = null
    private var campaign: Long? = null

    private var created: Long? = null

    private var sbsPaymentsCount: Long? = null
    private var sbsPaymentsSum: Double? = null
    private var sbsStatus: Long? = null
    private var firstVersion: String? = null

    private var lifetime: Long? = null

    private var people: People? = null

    fun setAudienceLocalData(audienceLocalData: AudienceLocalData) {
        displayDiagonal = audienceLocalData.displayDiagonal
        country = audienceLocalData.country
        language = audienceLocalData.language
        source = audienceLocalData.source
        userLevel = audienceLocalData.userLevel
    }

    fun setPeopleEventData(peopleLocalData: People) {
        people = peopleLocalData
    }

    /**
     * A null argument changes nothing. Otherwise every field is overwritten, including with nulls,
     * except created, which keeps its old value when the new one is null.
     */
    fun setBackendUserData(data: UserData?) {
        data?.let {
            it.created?.toLong()?.let { value -> created = value }
            isNewUser = it.isNewUser
            firstVersion = it.firstVersion
            payingCapacity = it.payingCapacity
            paymentsCount = it.paymentsCount
            paymentsSum = it.paymentsSum
            sbsPaymentsCount = it.sbsPaymentsCount
            sbsPaymentsSum = it.sbsPaymentsSum
            sbsStatus = it.sbsStatus
            channel = it.channel
            campaign = it.campaign
            if ((paymentsCount ?: 0L) > 0L) {
                payer = true
            }
        }
    }

    fun updateLifeTime() {
        // Lifetime in whole days since the user was created
        created?.let {
            // Example: a user created 36 hours ago gives 1.5 days, which is floored to 1.
            lifetime =
                floor((System.currentTimeMillis() - it) / (1000.0 * 60.0 * 60.0 * 24.0)).toLong()
        }
    }

    /**
     * Each key is written once on a fresh object, so accumulate acts as a plain put. With org.json
     * a null value leaves its key out, while payingUser is always present.
     */
    fun getJson(): JSONObject {
        return JSONObject().apply {
            accumulate("displayDiagonal", displayDiagonal)
            accumulate("country", country)
            accumulate("language", language)
            accumulate("source", source)
            accumulate("level", userLevel)
            // The people JSON is parsed into a nested object under pl, the same key as
            // AudienceKeys.PL.
            people?.let { accumulate("pl", JSONObject(it.json)) }
            accumulate("payingUser", payer)
            accumulate("lifetime", lifetime)
            accumulate("created", created)
            accumulate("firstVersion", firstVersion)
            accumulate("newUser", isNewUser)
            accumulate("pCapacity", payingCapacity)
            accumulate("pCount", paymentsCount)
            accumulate("pSum", paymentsSum)
            accumulate("sbsCount", sbsPaymentsCount)
            accumulate("sbsSum", sbsPaymentsSum)
            accumulate("sbsStatus", sbsStatus)
            accumulate("channel", channel)
            accumulate("campaign", campaign)
        }
    }
}
