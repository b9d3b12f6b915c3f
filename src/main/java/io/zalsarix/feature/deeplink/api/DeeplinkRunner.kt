/*
 * A value describing one deeplink: a tag, a gateway, a payload map and the action that runs it
 * with a Context. Because equality, hashing and the string form use only the first three fields,
 * runners with different actions but equal data count as duplicates in sets and map keys.
 */
package io.zalsarix.feature.deeplink.api

import android.content.Context

public class DeeplinkRunner(
    @JvmField val tag: String,
    @JvmField val gateway: DeeplinkGateway,
    @JvmField val payload: Map<String, String>,
    @JvmField val action: (Context) -> Unit
) {
    // The action is left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DeeplinkRunner
        if (tag != other.tag) return false
        if (gateway != other.gateway) return false
        if (payload != other.payload) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, using the multiplier 31, so equal
     * runners always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + gateway.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeeplinkRunner(tag='$tag', gateway=$gateway, payload=$payload)"
    }

}
