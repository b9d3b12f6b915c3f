package io.zalsarix.feature.network.api.data.api.creator

import io.zalsarix.feature.network.api.models.RemoteApiConfiguration

/**
 * Builds Retrofit services. The untyped ones are cast by their callers.
 */
interface RemoteApiCreator {
    fun <T : Any> createApi(api: Class<T>): T
    fun <T : Any> createApiWithConfiguration(api: Class<T>, configuration: RemoteApiConfiguration): T
    fun createNoticeRemoteApi(): Any
    fun createMarketRemoteApi(): Any
    /**
     * Keys are types, values their Gson adapters; null keeps the shared Gson.
     */
    fun createBrokerRemoteApi(headerMap: Map<*, *>?): Any
}
