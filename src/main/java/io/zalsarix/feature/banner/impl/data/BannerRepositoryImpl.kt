/*
 * Fetches all banners from the remote API, retrying under the injected repeater's policy, then
 * maps each response to a Banner with hex colour strings and an absolute image URL. The Rx Single
 * is bridged to coroutines with await, so callers suspend until the mapped list or an error
 * arrives.
 */
package io.zalsarix.feature.banner.impl.data

import io.zalsarix.feature.banner.api.models.ActionType
import io.zalsarix.feature.banner.api.models.Banner
import io.zalsarix.feature.banner.api.models.BannerType
import io.zalsarix.feature.banner.impl.data.remote.BannerImageRemoteApi
import io.zalsarix.feature.banner.impl.domain.BannerRepository
import io.zalsarix.feature.network.api.repeater.RequestRepeater
import io.zalsarix.feature.network.api.url.producer.UrlProducer
import kotlinx.coroutines.rx2.await

class BannerRepositoryImpl(
    private val remoteApi: BannerImageRemoteApi,
    private val requestRepeater: RequestRepeater,
    val urlProducer: UrlProducer
) : BannerRepository {

    suspend fun obtainBanners(): List<Banner> {
        // A null data list becomes an empty list rather than an error; an error the retry policy
        // stops retrying is thrown from await.
        return remoteApi.getAllBanners()
            .retryWhen(requestRepeater::retryPolicy)
            .map { wrapper ->
                wrapper.data?.map { response ->
                    Banner(
                        id = response.id,
                        title = response.title ?: "",
                        text = response.text ?: "",
                        titleColor = colorToHex(response.titleColor),
                        textColor = colorToHex(response.textColor),
                        backgroundColor = colorToHex(response.backgroundColor),
                        pictureAbsoluteUrl = response.imageUrl?.let { "${urlProducer.getBaseUrl()}upload/_banners/$it" },
                        bannerType = BannerType.valueOf(response.bannerType),
                        page = response.page,
                        actionType = ActionType.valueOf(response.targetType),
                        target = response.target,
                        dialogPageContent = null,
                    )
                }.orEmpty()
            }
            .await()
    }


    companion object {

        const val defaultValue = 0

        @JvmStatic
        fun colorToHex(integer: Int?): String {
            if (integer == null) return "#000000"
            // For 255 this gives "#0000ff"; a negative value such as -1 prints all 32 bits, giving
            // "#ffffffff".
            return String.format("#%06x", integer)
        }
    }

}
