/*
 * Reports network failures to analytics in non-debug builds and otherwise passes every response
 * through unchanged. Responses with a non-2xx status, or that the error mapper turns into an
 * error, are logged as "http_warning" together with request and response details. An exception
 * from the rest of the chain is logged as "http_failed", may start a one-time background worker
 * carrying the failure details when the notify toggle is on, and is then rethrown.
 */
package io.zalsarix.feature.network.impl.interceptors

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import io.zalsarix.feature.network.impl.FailNotificationWorker
import io.zalsarix.feature.network.impl.data.ErrorMapper
import io.zalsarix.feature.network.impl.models.FailedRequest
import io.zalsarix.feature.network.impl.toggle.NotifyNetworkFailuresToggle
import io.zalsarix.feature.toggle.api.utils.isToggleEnabled
import io.zalsarix.lib.analytics.Analytics
import io.zalsarix.lib.environment.BuildConfigUtils
import okhttp3.Interceptor
import okhttp3.Response

internal class ExceptionInterceptor(
    private val context: Context,
    private val errorMapper: ErrorMapper,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Debug builds skip all reporting, so their exceptions reach the caller untracked.
        if (BuildConfigUtils.isDebug()) { // NON PRODUCTION
            return chain.proceed(request)
        }

        return try {
            val response = chain.proceed(request)

            // Non-2xx responses are reported without asking the mapper, while a 2xx response is
            // still passed to the mapper because it may yield an error.
            if (!response.isSuccessful) {
                reportHttpWarning(response)
            } else {
                val error = errorMapper.mapError(response)

                if (error != null) {
                    reportHttpWarning(response)
                }
            }

            // The response is returned even after a warning, so HTTP-level errors never become
            // exceptions here.
            response
        } catch (error: Exception) {
            // A null request body string becomes an empty "args" value.
            Analytics.trackEvent("http_failed", mapOf(
                "url" to request.url.toString(),
                "args" to errorMapper.requestBodyToString(request).orEmpty(),
                "method" to request.method,
                "error" to error::class.java.name,
                "message" to error.message.orEmpty(),
            ))

            if (isToggleEnabled(NotifyNetworkFailuresToggle) && !BuildConfigUtils.isDebug()) { // NON PRODUCTION
                val failedRequest = FailedRequest(
                    url = request.url.toString(),
                    args = errorMapper.requestBodyToString(request),
                    method = request.method,
                    error = error::class.java.name,
                    message = error.message.orEmpty(),
                )

                // The failure fields go to WorkManager as input data under string keys, and "args"
                // may stay null here.
                val data = Data.Builder()
                    .putString("KEY_URL", failedRequest.url)
                    .putString("KEY_ARGS", failedRequest.args)
                    .putString("KEY_METHOD", failedRequest.method)
                    .putString("KEY_ERROR", failedRequest.error)
                    .putString("KEY_MESSAGE", failedRequest.message)
                    .build()

                val workRequest = OneTimeWorkRequestBuilder<FailNotificationWorker>()
                    .setInputData(data)
                    .build()

                WorkManager
                    .getInstance(context)
                    .enqueue(listOf(workRequest))
            }

            // Rethrowing keeps the original exception visible to the caller after it has been
            // reported.
            throw error
        }
    }

    /**
     * Adds the status code and the response body string to the request details, using an empty
     * string wherever the mapper returns null.
     */
    private fun reportHttpWarning(response: Response) {
        Analytics.trackEvent("http_warning", mapOf(
            "url" to response.request.url.toString(),
            "args" to errorMapper.requestBodyToString(response.request).orEmpty(),
            "method" to response.request.method,
            "code" to response.code.toString(),
            "body" to errorMapper.responseBodyToString(response).orEmpty(),
        ))
    }


}
