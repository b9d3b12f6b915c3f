/*
 * Reads the AppsFlyer UID from the AppsFlyer SDK once, when the provider is created.
 */
package io.zalsarix.feature.analytics.impl.data

import android.content.Context
import com.appsflyer.AppsFlyerLib
import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider

class AppsFlyerUIDProviderImpl(context: Context) :
    AppsFlyerUIDProvider {
    /**
     * A null UID from the SDK becomes an empty string, and the value is never refreshed.
     */
    override val appsFlyerUid: String = AppsFlyerLib.getInstance().getAppsFlyerUID(context) ?: ""
}
