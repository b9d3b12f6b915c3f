/*
 * Factory that produces a typed read/write operator for a given file name.
 */
package io.zalsarix.feature.access.file.api.data.access

import io.zalsarix.feature.access.file.api.data.operator.FileOperator

interface FileAccess<T : Any> {
    fun createOperator(fileName: String): FileOperator<T>
}
