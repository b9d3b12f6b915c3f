/*
 * Secure file access whose operators are built from the context alone, so every operator, whatever
 * name is requested, targets the same fixed file and sees the others' writes.
 */
package io.zalsarix.feature.access.file.impl.data.access

import android.content.Context

import io.zalsarix.feature.access.file.api.data.access.SecureFileAccess
import io.zalsarix.feature.access.file.api.data.operator.FileOperator
import io.zalsarix.feature.access.file.api.models.FileSecureData
import io.zalsarix.feature.access.file.impl.data.operator.SecureFileOperatorImpl

internal class SecureFileAccessImpl(
    private val context: Context
) : SecureFileAccess {

    override fun createOperator(fileName: String): FileOperator<FileSecureData> = SecureFileOperatorImpl(context)
}
