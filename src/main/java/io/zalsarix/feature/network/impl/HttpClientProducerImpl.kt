/*
 * Supplies one shared OkHttpClient for guest calls, built from six injected interceptors.
 * Application interceptors run in the order they are added, so the version, language and tracking
 * headers are already on the request when GuestInterceptor, logging and ExceptionInterceptor see
 * it. ExceptionInterceptor, added last, sits next to the network.
 */
package io.zalsarix.feature.network.impl

import io.zalsarix.feature.network.api.HttpClientProducer
import io.zalsarix.feature.network.impl.interceptors.ExceptionInterceptor
import io.zalsarix.feature.network.impl.interceptors.GuestInterceptor
import io.zalsarix.feature.network.impl.interceptors.LanguageInterceptor
import io.zalsarix.feature.network.impl.interceptors.TrackingInterceptor
import io.zalsarix.feature.network.impl.interceptors.VersionInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The guest client: no session token; errors in the response are thrown by GuestInterceptor.
 * Built once, on first use.
 */
internal class HttpClientProducerImpl(
    private val exceptionInterceptor: ExceptionInterceptor,
    private val guestInterceptor: GuestInterceptor,
    private val httpLoggingInterceptor: HttpLoggingInterceptor,
    private val languageInterceptor: LanguageInterceptor,
    private val trackingInterceptor: TrackingInterceptor,
    private val versionInterceptor: VersionInterceptor,
) : HttpClientProducer {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * client.
     */
    private val client: OkHttpClient by lazy {
        // Only the connect and read timeouts are set, to 20 seconds each; the other timeouts keep
        // OkHttp's defaults.
        OkHttpClient.Builder()
            .addInterceptor(versionInterceptor)
            .addInterceptor(languageInterceptor)
            .addInterceptor(trackingInterceptor)
            .addInterceptor(guestInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(exceptionInterceptor)
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Each call returns that same instance, so all guest calls share its connection pool.
     */
    override fun getHttpClient(): OkHttpClient = client
}
