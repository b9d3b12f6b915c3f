/*
 * Holds the iv bytes together with the encrypted data they pair with.
 */
package io.zalsarix.feature.access.file.api.models

class FileSecureData(
    val iv: ByteArray,
    val encryptedData: ByteArray
)
