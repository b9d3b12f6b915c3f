package io.zalsarix.feature.network.api.di

import io.zalsarix.feature.network.api.HttpClientProducer
import io.zalsarix.feature.network.api.data.api.creator.RemoteApiCreator
import io.zalsarix.feature.network.api.domain.SessionTokenInteractor
import io.zalsarix.feature.network.api.repeater.RequestRepeater
import io.zalsarix.feature.network.api.url.producer.UrlProducer
import okhttp3.OkHttpClient

/**
 * What the network feature gives other features: Retrofit services, the user client, base URLs,
 * the retry policy and the session refresh.
 */
interface NetworkApi {
    fun getRequestRepeater(): RequestRepeater
    fun getRemoteApiCreator(): RemoteApiCreator
    fun getUserHttpClient(): OkHttpClient
    fun getUrlProducer(): UrlProducer
    fun getSessionTokenInteractor(): SessionTokenInteractor
    fun getHttpClientProducer(): HttpClientProducer
}
