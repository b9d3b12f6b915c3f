/*
 * Reads the prelogin secret once into a shared instance, while the schema name is read from the
 * settings again on every access.
 */
package io.zalsarix.lib.environment.impl.flavor

import io.zalsarix.lib.environment.setting

/** Secret sent with prelogin requests, settings `wallet.prelogin.secret` and `wallet.prelogin.schema`. */
class PreloginSecretEnvironmentConfig(val secret: String) {
    companion object {
        @JvmStatic
        val instance = PreloginSecretEnvironmentConfig(setting("wallet.prelogin.secret"))

        @JvmStatic
        val schemaName: String
            get() = setting("wallet.prelogin.schema")
    }
}
