/*
 * Application interceptor that rewrites each request with an Accept-Language header taken from the
 * application preferences.
 */
package io.zalsarix.feature.network.impl.interceptors

import io.zalsarix.feature.preferences.api.data.PreferencesContainer
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's chosen language; none is sent while it is unset.
 */
internal class LanguageInterceptor(
    private val preferencesContainer: PreferencesContainer,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every request, so a language change applies from the next call on.
        val language: String? = preferencesContainer.applicationPreferences.language
        val builder = chain.request().newBuilder()
        // Null and empty both skip the header; "de" gives Accept-Language: de, replacing any
        // earlier value.
        if (!language.isNullOrEmpty()) {
            builder.header("Accept-Language", language)
        }
        return chain.proceed(builder.build())
    }
}
