/*
 * Lazily opens a private SharedPreferences file whose name includes VERSION, so changing VERSION
 * points storage at a new, separate file.
 */
package io.zalsarix.feature.token.impl.data

import android.content.Context
import android.content.SharedPreferences

class SecuritySharedPreferences(context: Context) {
    val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "security_preferences_$VERSION",
            Context.MODE_PRIVATE
        )
    }

    companion object {
        const val VERSION = 0
    }
}
