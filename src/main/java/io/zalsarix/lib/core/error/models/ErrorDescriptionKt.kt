/*
 * Adds helpers for ErrorDescription: a placeholder value, a lookup of the backend code, and Java
 * serialization to and from byte arrays.
 */
@file:JvmName("ErrorDescriptionKt")

package io.zalsarix.lib.core.error.models

import io.zalsarix.exception.RestException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

val StubErrorDescription = ErrorDescription.SystemError(RestException::class.java.name, "Заглушка ошибки")

/**
 * Only DefinedError has a code, so every other variant gives null.
 */
fun ErrorDescription.getBackendCode(): Int? =
    (this as? ErrorDescription.DefinedError)?.code

// Сериализация/десериализация
fun ErrorDescription.serializeToByteArray(): ByteArray {
    ByteArrayOutputStream().use { bos ->
        ObjectOutputStream(bos).use { oos ->
            oos.writeObject(this)
        }
        // The bytes are read after the object stream closes, because closing it flushes its
        // buffered data into bos.
        return bos.toByteArray()
    }
}

/**
 * Throws ClassCastException if the bytes hold some other object, and a stream exception if the
 * data is malformed.
 */
fun ByteArray.deserializeFromByteArray(): ErrorDescription {
    ByteArrayInputStream(this).use { bis ->
        ObjectInputStream(bis).use { ois ->
            return ois.readObject() as ErrorDescription
        }
    }
}
