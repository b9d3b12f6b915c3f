/*
 * Fetches the Google advertising ID through Play Services and turns every failure into an empty
 * result.
 */
package io.zalsarix.feature.analytics.impl.data

import android.content.Context
import androidx.annotation.WorkerThread
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.zalsarix.feature.analytics.api.data.GoogleAdvertisementIdProvider
import io.zalsarix.lib.analytics.Analytics

class GoogleAdvertisementIdProviderImpl(
    private val context: Context,
) : GoogleAdvertisementIdProvider {

    /**
     * getAdvertisingIdInfo blocks, so this must not run on the main thread.
     */
    @WorkerThread
    override fun getId(): String {
        val googleAdsId: String? =
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            } catch (th: Throwable) {
                // Any Throwable is caught and reported, and an empty string is returned, so
                // callers cannot tell a failure from a missing ID.
                Analytics.recordError(Exception("Не удалось получить GoogleAdsId", th))
                return ""
            }
        return googleAdsId ?: ""
    }
}
