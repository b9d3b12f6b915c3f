/*
 * Persists iv bytes and encrypted data together in one fixed-name file in app storage, with no
 * length header between them.
 */
package io.zalsarix.feature.access.file.impl.data.operator

import android.content.Context

import io.zalsarix.feature.access.file.api.data.operator.FileOperator
import io.zalsarix.feature.access.file.api.models.FileSecureData
import io.zalsarix.feature.access.file.impl.SECURE_FILE_NAME

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

internal class SecureFileOperatorImpl(
    private val context: Context
) : FileOperator<FileSecureData> {
    @Throws(IOException::class)
    override fun write(value: FileSecureData) {
        // The iv bytes go first and the encrypted data second, the order that read depends on.
        FileOutputStream(File(context.filesDir, SECURE_FILE_NAME)).use { fileOutputStream ->
            fileOutputStream.write(value.iv)
            fileOutputStream.write(value.encryptedData)
        }
    }

    @Throws(IOException::class)
    override fun read(): FileSecureData? {
        val file = File(context.filesDir, SECURE_FILE_NAME)
        return if (!file.exists()) {
            return null
        } else {
            FileInputStream(file).use {
                // The first 16 bytes are taken as iv and the rest as encrypted data, so a 40-byte
                // file yields a 16-byte iv and 24 bytes of data.
                val iv = ByteArray(16)
                it.read(iv)
                val encryptedData = it.readBytes()
                FileSecureData(iv, encryptedData)
            }
        }
    }
}
