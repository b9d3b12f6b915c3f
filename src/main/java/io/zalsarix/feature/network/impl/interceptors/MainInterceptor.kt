package io.zalsarix.feature.network.impl.interceptors

import io.zalsarix.feature.network.api.domain.SessionTokenInteractor
import io.zalsarix.feature.network.impl.data.ErrorMapper
import io.zalsarix.feature.token.api.data.TokenStorage
import kotlin.concurrent.withLock
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Uses `Authorization` header to inject session token ID.
 *
 * This interceptor is used when a valid session token is available:
 *
 * - On success, the response is returned.
 * - 116 Invalid Session, operation is repeated once after refreshing the session token.
 * - Any other error is thrown.
 */
internal class MainInterceptor(
    private val errorMapper: ErrorMapper,
    private val sessionTokenInteractor: SessionTokenInteractor,
    private val tokenStorage: TokenStorage,
) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {

        // Reads the token at call time, so the retry picks up a refreshed token. The old header is
        // removed to avoid duplicates. An empty token sends no Authorization header at all.
        fun addHeader(builder: Request.Builder){
            val token = tokenStorage.getSessionToken2()
            builder.removeHeader(AUTHORIZATION_HEADER_KEY)
            if (token.isNotEmpty()) {
                builder.addHeader(AUTHORIZATION_HEADER_KEY, token)
            }
        }

        val response = chain.proceed(chain.request().newBuilder().also(::addHeader).build())

        val error = errorMapper.mapError(response)

        if (error != null) {
            // 116 Invalid Session,
            if (INVALID_SESSION != error.code) {
                throw error
            }

            // Mutual exclusion
            // If the session token is different from the one used in the
            // request, it has already been refreshed by another request,
            // so the refresh is skipped and only the request is repeated.
            sessionTokenInteractor.lock.withLock {
                val requestToken =
                    response.request.header(AUTHORIZATION_HEADER_KEY)

                if (tokenStorage.getSessionToken2() == requestToken) {

                    // runBlocking holds this thread and the lock until the refresh finishes.
                    // Concurrent 116 responses wait here, then see the new token and skip
                    // refreshing. A failed refresh throws and the request is not retried.
                    runBlocking { sessionTokenInteractor.refreshTokens().getOrThrow() }

                }
            }

            // Only one retry is made. Any error on the second attempt, including another 116, is
            // thrown.
            val newresponse = chain.proceed(chain.request().newBuilder().also(::addHeader).build())

            val newerror = errorMapper.mapError(newresponse)

            if (newerror != null) {
                throw newerror
            }
            return newresponse
        }
        return response
    }

    companion object {
        private const val AUTHORIZATION_HEADER_KEY = "Authorization"
        private const val INVALID_SESSION = 116
    }
}
