package io.zalsarix.feature.network.impl.interceptors

import io.zalsarix.feature.network.impl.data.ErrorMapper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor specifically for guest endpoints.
 *
 * It does not do any header injection, it does not handle session token and only checks for errors in response.
 */
internal class GuestInterceptor(
    private val errorMapper: ErrorMapper,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response = chain.proceed(request)

        // Any error mapped from the response is thrown as is. Guest calls have no session, so
        // there is no retry or token refresh.
        val error = errorMapper.mapError(response)

        // In case of error, throw it
        if (error != null) {
            throw error
        }

        // OK response
        return response
    }
}
