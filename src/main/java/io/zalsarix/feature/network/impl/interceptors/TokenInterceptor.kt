/*
 * Checks each response with the error mapper, throws any error it maps, and returns the response
 * only when none is found. For code 117 it first clears the token storage, tracks an analytics
 * event and calls exterminate, then throws.
 */
package io.zalsarix.feature.network.impl.interceptors

import io.zalsarix.feature.network.impl.data.ErrorMapper
import io.zalsarix.feature.network.impl.domain.Exterminatus
import io.zalsarix.feature.token.api.data.TokenStorage
import io.zalsarix.lib.analytics.Analytics
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Analyzes any request response for:
 * - 117 Authentication Token Expired.
 */
internal class TokenInterceptor(
    private val errorMapper: ErrorMapper,
    private val exterminatus: Exterminatus,
    private val tokenStorage: TokenStorage,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain
            .request()
            .newBuilder()

        // The request is sent without any changes.
        val response = chain.proceed(builder.build())

        val error = errorMapper.mapError(response)

        if (error != null) {
            // 117 Authentication Token Expired,
            if (AUTHENTICATION_TOKEN_EXPIRED == error.code) {
                tokenStorage.clear()

                // When the error has no localized message, the event is tracked with a null
                // property map.
                Analytics.trackEvent("AuthenticationTokenExpired", error.localizedMessage?.run {
                    mapOf("cause" to this)
                })

                exterminatus.exterminate()

                throw error
            }

            throw error
        }

        return response
    }

    companion object {
        private const val AUTHENTICATION_TOKEN_EXPIRED = 117
    }
}
