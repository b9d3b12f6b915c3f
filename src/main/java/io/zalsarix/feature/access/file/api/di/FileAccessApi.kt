/*
 * Exposes the secure and the direct file access, the only two kinds this API offers.
 */
package io.zalsarix.feature.access.file.api.di

import io.zalsarix.feature.access.file.api.data.access.DirectFileAccess
import io.zalsarix.feature.access.file.api.data.access.SecureFileAccess

interface FileAccessApi {
    fun getSecureFileAccess(): SecureFileAccess
    fun getDirectFileAccess(): DirectFileAccess
}
