package io.zalsarix.feature.banner.impl.data

import io.zalsarix.feature.banner.api.models.Banner
import io.zalsarix.feature.banner.api.models.BannerType
import io.zalsarix.feature.banner.api.models.ColorDataBanner
import io.zalsarix.feature.banner.api.models.ImageDataBanner
import io.zalsarix.feature.banner.impl.data.remote.BannerImageRemoteApi
import io.zalsarix.feature.banner.impl.domain.BannerRepository
import io.zalsarix.feature.network.api.repeater.RequestRepeater
import io.zalsarix.feature.network.api.url.producer.UrlProducer
import kotlinx.coroutines.rx2.await

class BannerRepositoryImpl(
    private val remoteApi: BannerImageRemoteApi,
    private val requestRepeater: RequestRepeater,
    private val urlProducer: UrlProducer
) : BannerRepository {

    /**
     * Retries by the RequestRepeater policy. A null data list yields an empty list. An unknown
     * bannerType throws IllegalStateException and fails the whole call.
     */
    suspend fun obtainBanners(): List<Banner> {
        return remoteApi.getAllBanners()
            .retryWhen(requestRepeater::retryPolicy)
            .map { wrapper ->
                wrapper.data?.map { response ->
                    Banner(
                        type = when (response.bannerType.lowercase()) {
                            "global" -> BannerType.GLOBAL
                            "advertisement" -> BannerType.ADVERTISEMENT
                            "news" -> BannerType.NEWS
                            else -> error("No banner found")
                        },
                        data = listOf(
                            ColorDataBanner(
                                backgroundColor = colorToHex(response.backgroundColor),
                                title = response.title,
                                titleColor = colorToHex(response.titleColor),
                                description = response.text,
                                descriptionColor = colorToHex(response.textColor),
                            ),
                            ImageDataBanner(
                                imageUrl = "${urlProducer.produceBaseURL(this)}auth${response.imageUrl}"
                            )
                        )
                    )
                }.orEmpty()
            }
            .await()
    }


    companion object {

        private const val defaultValue = 0

        /**
         * Null gives "#000000"; 255 gives "#0000ff". Values above 0xFFFFFF print more digits, e.g.
         * 0xFF000000 gives "#ff000000".
         */
        private fun colorToHex(integer: Int?): String {
            if (integer == null) return "#000000"
            return String.format("#%06x", integer)
        }
    }

}
