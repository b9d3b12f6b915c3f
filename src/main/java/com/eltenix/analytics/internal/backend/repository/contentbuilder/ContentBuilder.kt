/*
 * Turns a JSON payload and a set of device and user identifiers into request content. putHeaders
 * gathers the identifiers into a header map, and getContent passes that map, the JSON and the
 * compressor to a new RequestContent, which later compresses the body and base64-encodes selected
 * headers.
 */
package com.eltenix.analytics.internal.backend.repository.contentbuilder

import com.eltenix.analytics.internal.backend.Identifiers
import com.eltenix.analytics.internal.datacompression.IDataCompressor

internal class ContentBuilder(
    private var dataCompressor: IDataCompressor) : IContentBuilder {

    override fun getContent(json: String, ids: Identifiers): IRequestContent {
        val headersNow = putHeaders(ids)
        return RequestContent(json, headersNow, dataCompressor)
    }

    /**
     * Only deviceId is always written; each optional identifier becomes a header only when it is
     * non-null, and the three backend values are stored through toString().
     */
    private fun putHeaders(ids: Identifiers): MutableMap<String, String> {
        val headersNow: MutableMap<String, String> = mutableMapOf()
        with(ids) {
            headersNow[KEY_DEVICE_ID] = deviceId
            previousDeviceId?.run { headersNow[KEY_PREVIOUS_DEVICE_ID] = this }
            userId?.run { headersNow[KEY_USER_ID] = this }
            previousUserId?.run { headersNow[KEY_PREVIOUS_USER_ID] = this }
            eltenixId?.run { headersNow[KEY_BACKEND_DEVICE_ID] = toString() }
            crossPlatformEltenixId?.run {
                headersNow[KEY_BACKEND_CROSS_PLATFORM_ID] =
                    toString()
            }
            eltenixIdTimestamp?.run { headersNow[KEY_ID_TIMESTAMP] = toString() }
        }
        // Marks the identifier headers as base64-encoded, matching
        // RequestContent.getBase64Headers, which encodes the four public keys below.
        headersNow[encoding] = "base64"
        return headersNow
    }
    companion object {
        const val KEY_DEVICE_ID = "DeviceId"
        const val KEY_PREVIOUS_DEVICE_ID = "PreviousDeviceId"
        const val KEY_USER_ID = "UserId"
        const val KEY_PREVIOUS_USER_ID = "PreviousUserId"

        private const val KEY_BACKEND_DEVICE_ID = "EltenixId"
        private const val KEY_BACKEND_CROSS_PLATFORM_ID = "CrossPlatformEltenixId"
        private const val KEY_ID_TIMESTAMP = "EltenixIdTimestamp"
        private const val encoding = "X-Id-Encoding"
    }
}
