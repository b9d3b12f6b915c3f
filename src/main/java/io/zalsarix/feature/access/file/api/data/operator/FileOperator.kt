/*
 * Reads or writes one T; read may return null, and both may throw IOException.
 */
package io.zalsarix.feature.access.file.api.data.operator

import java.io.IOException

interface FileOperator<T : Any> {
    @Throws(IOException::class)
    fun write(value: T)

    @Throws(IOException::class)
    fun read(): T?
}
