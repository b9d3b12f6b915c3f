/*
 * Application interceptor that stamps every request with the build's version code and name and a
 * fixed device type.
 */
package io.zalsarix.feature.network.impl.interceptors

import io.zalsarix.lib.entity.models.ApplicationDetails
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server which app build is calling.
 */
internal class VersionInterceptor(
    private val applicationDetails: ApplicationDetails,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value already set; a version code of 42 is sent as the text "42".
        val request = chain.request().newBuilder()
            .header("App-Version-Code", applicationDetails.versionCode.toString())
            .header("App-Version-Name", applicationDetails.versionName)
            .header("Device-Type", "ANDROID")
            .build()
        return chain.proceed(request)
    }
}
