/*
 * Compresses a byte array with Zstandard at the caller's level, using a fresh context for each
 * call.
 */
package com.eltenix.analytics.internal.datacompression

import com.github.luben.zstd.ZstdCompressCtx

internal class ZstdCompressor : IDataCompressor {
    override fun compressData(data: ByteArray, compressionLevel: Int): ByteArray {
        // Closing in finally releases the context even when setLevel or compress throws.
        val compressor = ZstdCompressCtx()
        return try {
            compressor.setLevel(compressionLevel)
            compressor.compress(data)
        } finally {
            compressor.close()
        }
    }
}
