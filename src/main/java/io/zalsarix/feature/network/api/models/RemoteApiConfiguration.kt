package io.zalsarix.feature.network.api.models

import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * Null factories fall back to the shared Gson converter and RxJava2 adapter.
 */
data class RemoteApiConfiguration(
    val baseurl: String,
    val httpClient: OkHttpClient,
    val converterFactory: Converter.Factory? = null,
    val adapterFactory: CallAdapter.Factory? = null
)
