/*
 * Marks file access whose operators store iv bytes with encrypted data.
 */
package io.zalsarix.feature.access.file.api.data.access

import io.zalsarix.feature.access.file.api.models.FileSecureData

interface SecureFileAccess : FileAccess<FileSecureData>
