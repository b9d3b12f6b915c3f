// Stand-in for the device's AndroidKeyStore, which the JVM under Robolectric lacks: a JCA provider
// named "AndroidKeyStore" whose KeyStore keeps its entries in memory (a PKCS12 store underneath), and whose
// RSA KeyPairGenerator (taking a KeyGenParameterSpec) keeps the pair under the spec's alias, shared by every
// KeyStore instance as on a device; its certificate only carries the public key (it is not signed).
// install() registers it once; the app start and the tests call it before the token feature opens
// the key store.
package io.zalsarix.stub.keystore

import java.io.InputStream
import java.io.OutputStream
import android.security.keystore.KeyGenParameterSpec
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate
import java.util.Date
import java.util.Enumeration

object AndroidKeyStoreStandIn {

    @JvmStatic
    fun install() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(StandInProvider())
    }

    class StandInProvider : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore stand-in") {
        init {
            put("KeyStore.AndroidKeyStore", StandInKeyStore::class.java.name)
            put("KeyPairGenerator.RSA", StandInRsaKeyPairGenerator::class.java.name)
        }
    }

    /** Generated key pairs by alias. */
    private val pairs = ConcurrentHashMap<String, KeyPair>()

    class StandInRsaKeyPairGenerator : KeyPairGeneratorSpi() {
        private val generator = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }
        private var alias: String? = null

        // Takes a bare key size, unlike AndroidKeyStore's generator, which requires a
        // KeyGenParameterSpec.
        override fun initialize(keysize: Int, random: SecureRandom?) = generator.initialize(keysize, random)

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            // Only the spec's alias and key size are used, so its purposes, digests and paddings
            // are never enforced on later use as AndroidKeyStore enforces them.
            generator.initialize(if (spec.keySize > 0) spec.keySize else 2048, random)
        }

        override fun generateKeyPair(): KeyPair = generator.generateKeyPair().also { pair -> alias?.let { pairs[it] = pair } }
    }

    class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getPublicKey(): PublicKey = key
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) = throw UnsupportedOperationException("not signed")
        override fun verify(key: PublicKey, sigProvider: String) = throw UnsupportedOperationException("not signed")
        override fun toString() = "AndroidKeyStore stand-in certificate of $key"
    }

    class StandInKeyStore : KeyStoreSpi() {
        private val store: KeyStore = KeyStore.getInstance("PKCS12").apply { load(null, null) }

        override fun engineGetKey(alias: String, password: CharArray?): Key? = pairs[alias]?.private ?: store.getKey(alias, password)
        /**
         * Generated pairs have no chain here, so this gives null for them, whereas AndroidKeyStore
         * returns a chain holding the pair's self-signed certificate; their creation date below is
         * null likewise.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = store.getCertificateChain(alias)
        override fun engineGetCertificate(alias: String): Certificate? =
            pairs[alias]?.let { PublicKeyCertificate(it.public) } ?: store.getCertificate(alias)
        override fun engineGetCreationDate(alias: String): Date? = store.getCreationDate(alias)
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) =
            store.setKeyEntry(alias, key, password, chain)
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            store.setKeyEntry(alias, key, chain)
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = store.setCertificateEntry(alias, cert)
        override fun engineDeleteEntry(alias: String) { pairs.remove(alias); store.deleteEntry(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(store.aliases().toList() + pairs.keys)
        override fun engineContainsAlias(alias: String): Boolean = pairs.containsKey(alias) || store.containsAlias(alias)
        override fun engineSize(): Int = store.size() + pairs.size
        override fun engineIsKeyEntry(alias: String): Boolean = pairs.containsKey(alias) || store.isKeyEntry(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = store.isCertificateEntry(alias)
        override fun engineGetCertificateAlias(cert: Certificate): String? = store.getCertificateAlias(cert)
        /**
         * Both do nothing here, while AndroidKeyStore throws on storing to a stream and on loading
         * from a non-null one.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
