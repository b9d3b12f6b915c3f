/*
 * Direct file access that builds a new byte-array operator, bound to the given context, for each
 * requested file name.
 */
package io.zalsarix.feature.access.file.impl.data.access

import android.content.Context

import io.zalsarix.feature.access.file.api.data.access.DirectFileAccess
import io.zalsarix.feature.access.file.api.data.operator.FileOperator
import io.zalsarix.feature.access.file.impl.data.operator.DirectFileOperatorImpl

internal class DirectFileAccessImpl(
    private val context: Context
) : DirectFileAccess {
    override fun createOperator(fileName: String): FileOperator<ByteArray> = DirectFileOperatorImpl(context, fileName)
}
