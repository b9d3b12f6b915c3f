package io.zalsarix.feature.network.api

import okhttp3.OkHttpClient

/**
 * Gives the guest client: no session token, errors mapped from the response.
 */
interface HttpClientProducer {
    fun getHttpClient(): OkHttpClient
}
