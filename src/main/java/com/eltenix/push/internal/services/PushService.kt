/*
 * Wraps platform calls for push setup: checking for Google services, building Firebase options
 * from stored data, and fetching a Firebase token. The results come back through a boolean, a
 * nullable options object, or a (token, error) pair callback.
 */
package com.eltenix.push.internal.services

import com.eltenix.analytics.external.DTDLogLevel
import com.eltenix.analytics.internal.bridge.EventsRouter
import com.eltenix.push.internal.logic.FirebaseData
import com.eltenix.push.internal.platform.GoogleData
import com.eltenix.push.internal.platform.Platform
import com.google.firebase.FirebaseOptions

class PushService(private val platform: Platform){

    /**
     * Logs two Debug lines when services are not found: first the platform's own message and
     * exception, then a fixed notice. Then it returns false.
     */
    fun checkGoogleServices(): Boolean = when (val result = platform.searchGoogleServices()) {
        is GoogleData.GoogleServicesIsFound -> true
        is GoogleData.GoogleServicesNotFound -> {
            EventsRouter.sendLog(DTDLogLevel.Debug, result.message, result.exception)
            EventsRouter.sendLog(DTDLogLevel.Debug, "Play services not exist.", null)
            false
        }
    }

    /**
     * Passes the four FirebaseData fields in this order. A null from the platform comes back
     * unchanged.
     */
    fun  loadFirebaseOptions(firebaseData: FirebaseData): FirebaseOptions? =
            platform.loadFirebaseOptions(firebaseData.senderId, firebaseData.projectId,
                    firebaseData.mobilesdkIdApp, firebaseData.currentKey)

    /**
     * Whether and when the callback runs depends on the platform. Any pair it gets has either the
     * token or the failure message set.
     */
    fun obtainFireBaseToken(result: (Pair<String?, String?>) -> Unit) {
        platform.loadFirebaseToken(FirebaseTokenCallback(result))
    }
}
