package io.zalsarix.feature.network.impl.data.remote

import io.zalsarix.feature.network.api.models.RefreshSessionTokenResponse
import io.zalsarix.feature.network.impl.models.RefreshTokenRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Session refresh: login + auth token give a new session token (response read from `data`).
 */
interface TokenApi {
    @POST("api/v1/auth/user/token/refresh")
    suspend fun refreshToken(@Body body: RefreshTokenRequest): RefreshSessionTokenResponse
}
