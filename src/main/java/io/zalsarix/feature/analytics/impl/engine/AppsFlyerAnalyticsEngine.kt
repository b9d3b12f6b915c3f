/*
 * Sends events to AppsFlyer as a key-value map, fetching the SDK instance only on the first event.
 */
package io.zalsarix.feature.analytics.impl.engine

import android.content.Context
import com.appsflyer.AppsFlyerLib
import io.zalsarix.feature.analytics.api.models.AnalyticsParam

class AppsFlyerAnalyticsEngine(
    private val context: Context,
) : AnalyticsEngine {
    private val appsFlyerLib: Lazy<AppsFlyerLib> = lazy {
        AppsFlyerLib.getInstance()
    }

    override fun logEvent(eventName: String, params: Set<AnalyticsParam>?) {
        // Null params give an empty map; when two params share a key, the later one wins.
        val map = params.orEmpty()
            .associate { p -> p.key to p.value }
            .toMutableMap<String, Any>()
        appsFlyerLib.value.logEvent(context, eventName, map)
    }
}
