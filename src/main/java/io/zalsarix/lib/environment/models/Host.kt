package io.zalsarix.lib.environment.models

import io.zalsarix.lib.environment.setting

/**
 * Backend environments. Their base URLs are settings: `wallet.host`, and `wallet.host.stage` for
 * the stage backend when it differs.
 */
enum class Host(private val key: String) {
    STAGE("wallet.host.stage"),
    PROD("wallet.host");

    val url: String
        get() = setting(key).ifEmpty { setting(PROD.key) }
}
