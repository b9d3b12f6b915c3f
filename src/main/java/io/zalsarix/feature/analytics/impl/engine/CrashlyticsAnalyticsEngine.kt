/*
 * Writes each event as a single Crashlytics log line made of the event name plus its joined
 * parameters.
 */
package io.zalsarix.feature.analytics.impl.engine

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.zalsarix.feature.analytics.api.models.AnalyticsParam

class CrashlyticsAnalyticsEngine : AnalyticsEngine {

    private val crashlytics: Lazy<FirebaseCrashlytics> = lazy {
        FirebaseCrashlytics.getInstance()
    }

    override fun logEvent(eventName: String, params: Set<AnalyticsParam>?) {
        // Pairs are joined with " && ", so a=1 and b=2 give "login (a=1 && b=2)"; null or empty
        // params leave just "login".
        val paramsString = buildString {
            params?.forEach { (key, value) ->
                if (this.isNotEmpty()) append(" && ")
                append("$key=$value")
            }
        }
        val paramsFinal = if (paramsString.isNotEmpty()) " ($paramsString)" else ""
        crashlytics.value.log("$eventName$paramsFinal")
    }
}
