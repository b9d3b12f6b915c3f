/*
 * Holds a request body and its content type, and changes both in place through chained calls that
 * each return the same instance. exceptionMessage works as a failure latch: once a step sets it,
 * every later step finds it non-null and does nothing, so it keeps the first failure in the chain.
 */
package com.eltenix.analytics.internal.backend.repository.contentbuilder

import com.eltenix.analytics.internal.datacompression.IDataCompressor

internal class ContentData(
    private val dataCompressor: IDataCompressor,
    override var data: ByteArray,
    override var contentType: String) : IContentData {

    override var exceptionMessage: String? = null
        private set

    /**
     * On success the body is replaced by the compressed bytes and the type becomes
     * application/zstd. On failure both stay as they were, and the message gets the cause
     * appended: a cause of boom gives the failure text, a newline, a tab, then boom.
     */
    override fun getCompressedContent(): ContentData {
        exceptionMessage
            ?: try {
                val compressedData: ByteArray = dataCompressor.compressData(data, COMPRESSION_LEVEL)
                contentType = HEADER_COMPRESSED_ZSTD
                debugCompressionLog(data, compressedData)
                data = compressedData
            } catch (t: Throwable) {
                exceptionMessage = COMPRESSION_FAILED
                t.message?.run {
                    exceptionMessage = "$COMPRESSION_FAILED:\n\t${t.message}"
                }
            }
        return this
    }

    /**
     * Only resets the content type to application/json, and is skipped if an earlier step has
     * already failed.
     */
    override fun getEncryptionContent(): ContentData {
        exceptionMessage
            ?: try {
                contentType = HEADER_UNCOMPRESSED
            } catch (t: Throwable) {
                exceptionMessage = ENCRYPTION_FAILED
                t.message?.run {
                    exceptionMessage = "$ENCRYPTION_FAILED:\n\t${t.message}"
                }
            }
        return this
    }

    private fun debugCompressionLog(uncompressedData: ByteArray, compressedData: ByteArray) {
    }

    companion object {
        const val COMPRESSION_FAILED = "Failed to compress JSON object"
        const val HEADER_COMPRESSED_ZSTD = "application/zstd"

        const val COMPRESSION_LEVEL = 4

        const val HEADER_COMPRESSED_ENCRYPT = "application/json"
        const val ENCRYPTION_FAILED = "Failed to encrypt JSON object"

        const val HEADER_UNCOMPRESSED = "application/json"
    }
}
