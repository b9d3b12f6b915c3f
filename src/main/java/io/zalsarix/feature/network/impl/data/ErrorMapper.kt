/*
 * Maps an error HTTP response to a RestException or one of its subtypes, and turns request and
 * response bodies into text. mapError accepts only an application/json body whose top level is an
 * object. It reads that body from a copied buffer, so the response stays readable, and passes it
 * with the numeric error-code header to toRestException. A null result means nothing mappable was
 * found.
 */
package io.zalsarix.feature.network.impl.data

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.zalsarix.exception.RestException
import io.zalsarix.feature.parser.api.utils.getInt
import io.zalsarix.feature.parser.api.utils.getString
import io.zalsarix.lib.core.error.models.ContractSigningRequiredException
import io.zalsarix.lib.core.error.models.MaintenanceException
import io.zalsarix.lib.core.error.models.TwoFAException
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class ErrorMapper(private val gson: Gson) {

    /**
     * Any failure while parsing is rethrown wrapped in IOException, including malformed JSON or a
     * non-numeric error-code header, so callers handle only that one checked type.
     */
    @Throws(IOException::class)
    fun mapError(response: Response): RestException? {
        try {
            val jsonObject = parseJsonObject(gson, response)
            if (jsonObject != null) {
                response.request.url.toString()
                // A missing header defaults to "0" and an empty value also becomes 0, so only a
                // response that sends error-code can reach the 2FA branch.
                val codeErrorHeader = response.header(HEADER_ERROR_CODE, "0").orEmpty()
                return jsonObject.toRestException(
                    headerErrorCode = codeErrorHeader.takeIf { it.isNotEmpty() }?.toInt() ?: 0
                )
            }
            return null
        } catch (e: Exception) {
            throw IOException(e)
        }
    }

    fun requestBodyToString(request: Request): String? = request.requestBodyToString()

    fun responseBodyToString(response: Response): String? = response.responseBodyToString()

    companion object {
        private const val HEADER_ERROR_CODE = "error-code"
        private const val MEDIA_TYPE = "application"
        private const val MEDIA_SUBTYPE = "json"
        private const val HTTP_STATUS_CODE_TOO_MANY_REQUESTS = 429
        private const val HTTP_STATUS_CODE_MAINTENANCE = 503
        private const val HEADER_ERROR_CODE_DEVICE_2FA = 160
        private const val HEADER_ERROR_CODE_NEED_SIGN_CONTRACT = 174

        // Returns null when the content type is absent or is not application/json, or when the
        // JSON is an array or primitive. A charset parameter such as "application/json;
        // charset=utf-8" still matches.
        private fun parseJsonObject(gson: Gson, response: Response): JsonObject? {
            val responseMediaType = response.body?.contentType()
            if (responseMediaType != null && responseMediaType.type == MEDIA_TYPE &&
                responseMediaType.subtype == MEDIA_SUBTYPE
            ) {
                val responseBodyAsString = response.responseBodyToString()
                val element = gson.fromJson(responseBodyAsString, JsonElement::class.java)
                return if (element::class.java == JsonObject::class.java) {
                    element.asJsonObject
                } else {
                    null
                }
            }
            return null
        }

        // Checks run in order: responseStatus 429 or 503 wins, then errorCode builds the base
        // exception, then the 2FA and contract checks may replace it. Other responseStatus values
        // fall through to the errorCode checks. A 503 body without endTime fails and reaches the
        // caller as IOException.
        fun JsonObject.toRestException(headerErrorCode: Int): RestException? {
            if (this.has("responseStatus")) {
                val statusCode = this.getAsJsonPrimitive("responseStatus").asInt
                when (statusCode) {
                    HTTP_STATUS_CODE_TOO_MANY_REQUESTS -> return RestException(statusCode)
                    HTTP_STATUS_CODE_MAINTENANCE -> {
                        val endTime = this.getAsJsonPrimitive("endTime").asLong
                        return MaintenanceException(endTime)
                    }
                }
            }
            val restException = if (this.has("errorCode")) {
                val errorCode = this.getInt("errorCode")
                if (errorCode > 0) {
                    val errorMessage = when {
                        // "message" is preferred over "errorMessage"; with neither present the
                        // message is empty.
                        this.has("message") -> getString("message")
                        this.has("errorMessage") -> getString("errorMessage")
                        else -> ""
                    }
                    RestException(errorCode, errorMessage)
                } else {
                    null
                }
            } else {
                null
            }
            if (restException != null) {
                // The error-code header and the body's errorCode must both be 160, and
                // data.tfaType must be positive. For example, header 160 with
                // {"errorCode":160,"data":{"tfaType":2}} yields TwoFAException(160, 2), while the
                // same body without the header stays RestException(160, message).
                if (headerErrorCode == HEADER_ERROR_CODE_DEVICE_2FA &&
                    asJsonObject.has("data")) {
                    val tfaType = getInt("data.tfaType")
                    if (restException.code == HEADER_ERROR_CODE_DEVICE_2FA
                        && tfaType > 0) {
                        return TwoFAException(restException.code, tfaType)
                    }
                }

                // errorCode 174 becomes ContractSigningRequiredException whatever the header says,
                // and the message is dropped.
                when (restException.code) {
                    HEADER_ERROR_CODE_NEED_SIGN_CONTRACT -> {
                        return ContractSigningRequiredException()
                    }
                }
            }
            return restException
        }


        // Writes the outgoing body into a fresh buffer and decodes it with the declared charset or
        // UTF-8; returns null when the request has no body.
        private fun Request.requestBodyToString(): String? =
            this.body?.let { requestBody ->
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                val charset = requestBody.contentType()?.charset() ?: StandardCharsets.UTF_8
                buffer.readString(charset)
            }

        // Reads a copy of the buffered body so the response body stays readable afterwards.
        private fun Response.responseBodyToString(): String? =
            this.body?.let { responseBody ->
                responseBody.source()!!.request(Long.MAX_VALUE)
                val buffer = responseBody.source()!!.buffer
                val charset = responseBody.contentType()?.charset() ?: StandardCharsets.UTF_8
                buffer.clone().readString(charset)
            }

    }

}
