/*
 * Stores and loads raw bytes in a named file under the app's private files directory.
 */
package io.zalsarix.feature.access.file.impl.data.operator

import android.content.Context

import io.zalsarix.feature.access.file.api.data.operator.FileOperator

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

internal class DirectFileOperatorImpl(
    private val context: Context,
    private val fileName: String
) : FileOperator<ByteArray> {
    @Throws(IOException::class)
    override fun write(value: ByteArray) {
        // Each write creates or truncates the file and replaces its whole content; use closes the
        // stream even on failure.
        FileOutputStream(File(context.filesDir, fileName)).use {
            it.write(value)
        }
    }

    @Throws(IOException::class)
    override fun read(): ByteArray? {
        val file = File(context.filesDir, fileName)
        // A missing file gives null, not an exception; an empty file gives an empty array.
        return if (!file.exists()) {
            return null
        } else {
            FileInputStream(file).use {
                it.readBytes()
            }
        }
    }
}
