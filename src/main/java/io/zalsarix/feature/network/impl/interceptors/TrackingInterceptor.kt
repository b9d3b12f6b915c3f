/*
 * Adds headers that identify the device to each request before it proceeds: the Android ID, SDK
 * level, manufacturer and model.
 */
package io.zalsarix.feature.network.impl.interceptors

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.os.Build
import android.provider.Settings
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Only for tracking purposes
 */
internal class TrackingInterceptor(
    private val contentResolver: ContentResolver,
) : Interceptor {

    /**
     * Lazy, so the Android ID is read once per interceptor instance, on the first request.
     */
    private val contentIdUuid: String by lazy(::getAndroidId)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain
            .request()
            .newBuilder()
            .addHeader("Content-ID-UUID", contentIdUuid)
            .addHeader("Device-Api-Level", Build.VERSION.SDK_INT.toString())
            .addHeader("Device-Manufacturer", Build.MANUFACTURER)
            .addHeader("Device-Model", Build.MODEL)
            .build()

        return chain.proceed(request)
    }

    /**
     * Suppresses the lint warning about reading a hardware identifier.
     */
    @SuppressLint("HardwareIds")
    private fun getAndroidId(): String {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }
}
