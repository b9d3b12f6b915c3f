package io.zalsarix.feature.banner.impl.data

import io.reactivex.Flowable
import io.zalsarix.feature.banner.api.models.ActionType
import io.zalsarix.feature.banner.api.models.BannerType
import io.zalsarix.feature.banner.impl.data.remote.BannerImageRemoteApi
import io.zalsarix.feature.network.api.repeater.RequestRepeater
import io.zalsarix.feature.network.api.url.producer.UrlProducer
import io.zalsarix.stub.server.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BannerRepositoryImplTest {

    private val server = BackendStandIn.start(0)

    @After fun stop() = server.close()

    @Test
    fun `the banner list is loaded and mapped to banners`() {
        val api = Retrofit.Builder().baseUrl(server.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(BannerImageRemoteApi::class.java)
        // Rethrows each error at once, so a failing request fails the test instead of being
        // retried.
        val noRetry = object : RequestRepeater {
            override fun retryPolicy(errors: Flowable<out Throwable>): Flowable<*> = errors.flatMap { Flowable.error<Any>(it) }
        }
        val urls = object : UrlProducer {
            override fun getBaseUrl() = server.baseUrl
            override fun getUrl() = server.baseUrl
            override fun getBrokerUrl() = server.baseUrl
            override fun getNoticeUrl() = server.baseUrl
            override fun getMarketUrl() = server.baseUrl
            override fun getKycBaseUrl() = server.baseUrl
            override fun getSocketUrl() = server.baseUrl
        }

        // obtainBanners is a suspend function; runBlocking waits for it on the test thread.
        val banners = runBlocking { BannerRepositoryImpl(api, noRetry, urls).obtainBanners() }

        assertEquals(listOf(1, 2), banners.map { it.id })
        // The first banner's relative path is appended directly to the base URL; the second has no
        // picture, so its absolute URL is null.
        assertEquals("${server.baseUrl}upload/_banners/swap.png", banners[0].pictureAbsoluteUrl)
        assertEquals(null, banners[1].pictureAbsoluteUrl)
        assertEquals(listOf(BannerType.DEFAULT, BannerType.HINT), banners.map { it.bannerType })
        assertEquals(ActionType.URL, banners[1].actionType)
        assertEquals("#ff1565c0", banners[0].backgroundColor)
    }
}
