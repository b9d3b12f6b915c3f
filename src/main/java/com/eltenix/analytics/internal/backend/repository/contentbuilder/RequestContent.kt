/*
 * Wraps one JSON payload and its identifier headers for sending. getContent builds a fresh
 * ContentData from the UTF-8 bytes on every call and runs the content-type step before
 * compression, so each call starts again from the original text. getHeader returns the headers as
 * built, while getBase64Headers returns a copy with the identifier keys encoded.
 */
package com.eltenix.analytics.internal.backend.repository.contentbuilder

import android.util.Base64
import com.eltenix.analytics.internal.datacompression.IDataCompressor
import com.eltenix.analytics.internal.logger.Logger

internal class RequestContent (input: String, private var headers: MutableMap<String, String>,
                               private val dataCompressor: IDataCompressor): IRequestContent{

    private val encodingKeys = listOf(
        ContentBuilder.KEY_DEVICE_ID,
        ContentBuilder.KEY_PREVIOUS_DEVICE_ID,
        ContentBuilder.KEY_USER_ID,
        ContentBuilder.KEY_PREVIOUS_USER_ID)

    private val input: String

    init {
        this.input = input
    }

    override fun getContent(): IContentData {
        return ContentData(dataCompressor, input.toByteArray(Charsets.UTF_8), ContentData.HEADER_UNCOMPRESSED)
            .getEncryptionContent()
            .getCompressedContent()
    }

    override fun getHeader(): Map<String, String> = headers

    override fun getPrettyJson(): String = input

    override val isEmpty: Boolean
        get() = input.isEmpty()

    /**
     * Only keys in encodingKeys are encoded, and every other header, such as X-Id-Encoding, passes
     * through unchanged. If encoding fails, the raw value is kept, so no header is lost.
     */
    override fun getBase64Headers(): Map<String, String> {
        val encodedHeaders = mutableMapOf<String, String>()
        headers.forEach { entry ->
            if (entry.key in encodingKeys) {
                val base64 = base64Encode(entry.value)
                if (base64 != null) encodedHeaders[entry.key] = base64
                else encodedHeaders[entry.key] = entry.value
            } else encodedHeaders[entry.key] = entry.value
        }
        return encodedHeaders
    }

    private fun base64Encode(original: String): String? {
        return try {
            // Base64.DEFAULT inserts line breaks, and header values cannot carry them, so they are
            // removed; for example, abc becomes YWJj.
            Base64.encodeToString(original.toByteArray(Charsets.UTF_8), Base64.DEFAULT).replace("\n", "")
        } catch (e: Exception) {
            Logger.error("Can't encode header to base64 string [$original]", e)
            null
        }
    }
}
