package io.zalsarix.lib.android

import android.os.Bundle

/**
 * Retrieve a required [Boolean] value from the [Bundle].
 *
 * @param key the key of the required element
 * @return the value associated with the key
 * @throws IllegalStateException if the bundle is null
 * @see Bundle.getBoolean
 */
inline fun Bundle?.getBooleanOrThrow(key: String) =
    checkNotNull(this?.getBoolean(key)) { "Required value was null." }

/**
 * Retrieve a required [Int] value from the [Bundle].
 *
 * @param key the key of the required element
 * @return the value associated with the key
 * @throws IllegalStateException if the bundle is null
 * @see Bundle.getInt
 */
inline fun Bundle?.getIntOrThrow(key: String) =
    checkNotNull(this?.getInt(key)) { "Required value was null." }
