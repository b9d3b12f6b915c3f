/*
 * Opens the Android Keystore when an instance is built, and keeps a dispatchers provider and a
 * file operator for secure file data alongside it.
 */
package io.zalsarix.feature.token.impl.data.storage

import io.zalsarix.feature.access.file.api.data.operator.FileOperator
import io.zalsarix.feature.access.file.api.models.FileSecureData
import io.zalsarix.feature.coroutines.api.provider.DispatchersProvider
import io.zalsarix.feature.token.impl.data.mapper.TokenByteArrayMapper
import java.security.KeyStore

class BackendCredentialsSecureStorage(
    private val dispatchersProvider: DispatchersProvider,
    private val fileOperator: FileOperator<FileSecureData>,
    mapper: TokenByteArrayMapper,

    ) {
    private val mKeyStore = KeyStore.getInstance("AndroidKeyStore")

    /**
     * Calling load(null) must happen before the key store is read, and any exception it throws
     * escapes the constructor.
     */
    init {
        // Initialization of KeyStore for Android
        mKeyStore.load(null)
    }

    private companion object
}
