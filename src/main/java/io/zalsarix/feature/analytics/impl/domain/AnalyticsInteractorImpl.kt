/*
 * Links a user ID to both analytics SDKs: AppsFlyer gets the raw ID as its customer user ID, and
 * eltenix gets a SHA-256 hex digest of it plus the AppsFlyer UID as a user-card property.
 */
package io.zalsarix.feature.analytics.impl.domain

import com.appsflyer.AppsFlyerLib
import com.eltenix.analytics.external.analytics.DTDAnalytics
import com.eltenix.analytics.external.people.DTDUserCard
import io.zalsarix.feature.analytics.api.data.AppsFlyerUIDProvider
import io.zalsarix.feature.analytics.api.domain.AnalyticsInteractor
import java.security.MessageDigest

class AnalyticsInteractorImpl(private val appsFlyerUIDProvider: AppsFlyerUIDProvider) :
    AnalyticsInteractor {
    override fun identify(userId: String, callback: (String) -> Any?) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
        // The caller's callback is handed straight to the eltenix device ID request, before the
        // eltenix user ID is set.
        DTDAnalytics.getDeviceId(callback)
        // eltenix gets only the SHA-256 of userId, as 64 lowercase hex characters, while
        // AppsFlyer gets the raw ID.
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(
            userId.toByteArray(charset("UTF-8"))
        )
        val hexString: StringBuilder = StringBuilder()
        for (element in hash) {
            // Masking with 0xff turns a signed byte such as -1 into 255, giving ff, and a byte of
            // 10 gives a, which is padded to 0a.
            val hex = Integer.toHexString(0xff and element.toInt())
            if (hex.length == 1) hexString.append('0')
            hexString.append(hex)
        }

        DTDAnalytics.setUserId(hexString.toString())
        // If the AppsFlyer UID is empty, an empty value is stored.
        DTDUserCard.set("ad_tracker_id", appsFlyerUIDProvider.appsFlyerUid)
    }
}
