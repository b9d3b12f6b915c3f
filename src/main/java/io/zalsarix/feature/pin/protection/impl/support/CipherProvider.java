/*
 * Supplies RSA encryption ciphers backed by the Android Keystore, and constructing an instance
 * loads the keystore, which can throw. createEncryptCipher generates a new key pair under alias
 * "0" on every call, reads the public key back from that alias's certificate and initialises an
 * RSA/ECB/PKCS1Padding cipher in encrypt mode. createCipherRenewingKey wraps it: on
 * KeyPermanentlyInvalidatedException it logs, deletes the "0" entry if present and tries once
 * more.
 */
package io.zalsarix.feature.pin.protection.impl.support;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Enumeration;

import javax.crypto.Cipher;

import timber.log.Timber;

public class CipherProvider {
    public final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");

    public CipherProvider() throws
            KeyStoreException,
            CertificateException,
            NoSuchAlgorithmException,
            IOException {
        // The keystore must be loaded before getCertificate or aliases can be used; passing null
        // supplies no stream or password, which is how the Android Keystore is opened.
        keyStore.load(null);
    }

    // Generates a fresh RSA key pair under alias "0" and returns a cipher initialised for encryption with its public key
    public final Cipher createEncryptCipher() throws GeneralSecurityException {
        String keystoreAlias = "0";
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA,
                "AndroidKeyStore");

        // The key requires user authentication and is invalidated when new biometrics are
        // enrolled, and its ECB mode and PKCS1 padding correspond to the transformation requested
        // below.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keystoreAlias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setInvalidatedByBiometricEnrollment(true);

        keyPairGenerator.initialize(builder.build());
        keyPairGenerator.generateKeyPair();

        KeyFactory factory = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_RSA);

        Cipher inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        Certificate ce = keyStore.getCertificate(keystoreAlias);
        PublicKey publicKey = ce.getPublicKey();
        // The public key is re-encoded to X.509 bytes and rebuilt through KeyFactory, so the
        // cipher is initialised with a key object built from those bytes rather than the one the
        // certificate returned.
        X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKey.getEncoded());
        inputCipher.init(Cipher.ENCRYPT_MODE, factory.generatePublic(spec));
        return inputCipher;
    }

    // Deletes the invalidated key and retries once
    public final Cipher createCipherRenewingKey() throws IOException, GeneralSecurityException {
        try {
            return createEncryptCipher();
        } catch (KeyPermanentlyInvalidatedException keyPermanentlyInvalidatedException) {
            Timber.Forest forest = Timber.Forest;
            forest.tag("sys_encryption");
            forest.i("Renewing invalidated key.");
            KeyStore store = KeyStore.getInstance("AndroidKeyStore");
            store.load(null);
            Enumeration<String> aliases = store.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                // Stops at the first matching alias, since one keystore holds each alias at most
                // once.
                if ("0".equals(alias)) {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    keyStore.deleteEntry("0");
                    break;
                }
            }
            // This second attempt is not caught, so a repeated invalidation or any other failure
            // reaches the caller.
            return createEncryptCipher();
        }
    }
}
