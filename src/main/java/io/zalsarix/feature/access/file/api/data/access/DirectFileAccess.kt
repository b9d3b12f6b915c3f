/*
 * Marks file access whose operators read and write raw byte arrays.
 */
package io.zalsarix.feature.access.file.api.data.access

interface DirectFileAccess : FileAccess<ByteArray>
