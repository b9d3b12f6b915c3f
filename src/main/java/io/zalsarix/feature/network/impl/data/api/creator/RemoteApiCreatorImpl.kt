/*
 * Builds Retrofit service proxies for the broker, notice and market endpoints. Each creator fills
 * a RemoteApiConfiguration with a base URL from UrlProducer, the user OkHttpClient, a Gson
 * converter and the RxJava2 call adapter. It then passes that configuration to
 * createApiWithConfiguration, which builds a new Retrofit instance on every call. Nothing is
 * cached, so each call returns a fresh proxy, while the shared factories are created once per
 * instance.
 */
package io.zalsarix.feature.network.impl.data.api.creator

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.zalsarix.feature.network.api.HttpClientProducer
import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator
import io.zalsarix.feature.network.api.models.RemoteApiConfiguration
import io.zalsarix.feature.network.api.qualifiers.UserHttpClient
import io.zalsarix.feature.network.api.url.producer.UrlProducer
import io.zalsarix.feature.remote.service.impl.data.remote.BrokerRemoteApi
import io.zalsarix.feature.remote.service.impl.data.remote.MarketRemoteApi
import io.zalsarix.feature.remote.service.impl.data.remote.NoticeRemoteApi
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RemoteApiCreatorImpl(
    @UserHttpClient private val okHttpClient: OkHttpClient,
    private val httpClientProducer: HttpClientProducer,
    private val urlProducer: UrlProducer,
    private val gson: Gson
) : RemoteApiCreator {

    private val rxJavaCallAdapterFactory: RxJava2CallAdapterFactory =
        RxJava2CallAdapterFactory.create()

    /**
     * Default converter built from the injected Gson; it is also the fallback when a configuration
     * leaves converterFactory null.
     */
    private val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create(gson)

    override fun <T : Any> createApi(api: Class<T>): T =
        createApiWithConfiguration(
            api,
            RemoteApiConfiguration(
                baseurl = urlProducer.getBrokerUrl(),
                httpClient = okHttpClient,
                converterFactory = gsonConverterFactory,
                adapterFactory = rxJavaCallAdapterFactory
            )
        )

    override fun <T : Any> createApiWithConfiguration(
        api: Class<T>,
        configuration: RemoteApiConfiguration
    ): T {
        // Retrofit rejects a base URL whose path does not end in a slash, so every URL from
        // UrlProducer must end with one.
        val builder = Retrofit.Builder()
            .baseUrl(configuration.baseurl)
            .client(configuration.httpClient)
        // A null factory in the configuration falls back to the shared Gson converter or the
        // shared RxJava2 adapter.
        val converter = configuration.converterFactory ?: gsonConverterFactory
        builder.addConverterFactory(converter)
        val adapterFactory = configuration.adapterFactory ?: rxJavaCallAdapterFactory
        return builder.addCallAdapterFactory(adapterFactory).build().create(api)
    }

    /**
     * Typed as Any, so callers must cast the result to NoticeRemoteApi.
     */
    override fun createNoticeRemoteApi(): Any =
        createApiWithConfiguration(
            NoticeRemoteApi::class.java,
            RemoteApiConfiguration(
                baseurl = urlProducer.getNoticeUrl(),
                httpClient = okHttpClient,
                converterFactory = gsonConverterFactory,
                adapterFactory = rxJavaCallAdapterFactory
            )
        )


    /**
     * Uses its own converter factory over the same injected Gson, so decoding matches the shared
     * factory.
     */
    override fun createMarketRemoteApi(): Any =
        createApiWithConfiguration(
            api = MarketRemoteApi::class.java,
            configuration = RemoteApiConfiguration(
                baseurl = urlProducer.getMarketUrl(),
                httpClient = okHttpClient,
                converterFactory = GsonConverterFactory.create(gson),
                adapterFactory = rxJavaCallAdapterFactory
            )
        )


    /**
     * Each headerMap key must be a java.lang.reflect.Type and each value an adapter Gson accepts.
     * Otherwise a ClassCastException or Gson's IllegalArgumentException is thrown. Adapters go
     * onto a copy of the injected Gson, which stays unchanged. For example, mapping
     * RefreshSessionTokenResponse::class.java to RefreshSessionTokenResponseDeserializer() makes
     * only this broker API decode that type with it. A null map reuses the injected Gson.
     */
    override fun createBrokerRemoteApi(headerMap: Map<*, *>?): Any {
        val newGson: Gson = if (headerMap == null) gson else run {
            var gsonBuilder: GsonBuilder = gson.newBuilder()
            gsonBuilder.apply {
                headerMap.forEach { (key, value) ->
                    gsonBuilder = gsonBuilder.registerTypeAdapter(key as Type, value)
                }

            }
            gsonBuilder.create()
        }

        return createApiWithConfiguration(
            api = BrokerRemoteApi::class.java,
            configuration = RemoteApiConfiguration(
                baseurl = urlProducer.getBrokerUrl(),
                httpClient = okHttpClient,
                converterFactory = GsonConverterFactory.create(newGson),
                adapterFactory = rxJavaCallAdapterFactory
            )
        )
    }
}
