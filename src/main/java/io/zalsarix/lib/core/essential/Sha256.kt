/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as 64 lowercase hex
 * characters, two per byte.
 */
package io.zalsarix.lib.core.essential

import java.security.MessageDigest

object Sha256 {
    fun sha256Hex(s: String): String = MessageDigest.getInstance("SHA-256")
        .digest(s.toByteArray(Charsets.UTF_8))
        .fold(StringBuilder()) { acc, b ->
            acc.apply {
                // Masking with 0xF drops the sign extension from toInt: byte -89 (0xA7) gives high
                // nibble 10, which is 'a', and low nibble 7, which is '7'.
                append("0123456789abcdef"[(b.toInt() shr 4) and 0xF])
                append("0123456789abcdef"[b.toInt() and 0xF])
            }
        }.toString()
}
