// Stand-in for the analytics SDK's public API (not served by any registry here). It sends nothing
// anywhere: it records the events the app tells it and logs what it is told.
package com.eltenix.analytics.external.analytics

import android.content.Context
import android.util.Log
import com.eltenix.analytics.external.DTDLogLevel
import java.util.UUID

object DTDAnalytics {
    private const val TAG = "DTDAnalytics"
    private const val PREFS = "dtd_analytics"
    private const val KEY_DEVICE_ID = "device_id"

    private var configuration: DTDAnalyticsConfiguration? = null
    val events: MutableList<Pair<String, Map<String, String>>> = java.util.concurrent.CopyOnWriteArrayList()

    private var deviceId: String? = null

    fun initialize(appKey: String, configuration: DTDAnalyticsConfiguration, context: Context) {
        this.configuration = configuration
        // The device id is made once per installation and kept in the app's preferences.
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        deviceId = prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_DEVICE_ID, it).apply()
        }
        log("initialize($appKey)")
    }

    fun customEvent(eventName: String, customEventParameters: DTDCustomEventParameters) {
        events.add(eventName to customEventParameters.values.toMap())
        log("customEvent($eventName, $customEventParameters)")
    }

    fun tutorial(step: Int) {
        log("tutorial($step)")
    }

    fun setUserId(userId: String) {
        log("setUserId($userId)")
    }

    /** Hands the installation's device id to the block; an empty id before initialize. */
    fun getDeviceId(block: (String) -> Any?) {
        block(deviceId.orEmpty())
    }

    private fun log(message: String) {
        if (configuration?.logLevel == DTDLogLevel.Debug) Log.d(TAG, message)
    }
}
