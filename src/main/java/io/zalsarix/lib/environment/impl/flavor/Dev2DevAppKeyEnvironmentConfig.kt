package io.zalsarix.lib.environment.impl.flavor

import io.zalsarix.lib.environment.setting

/** App key of the analytics SDK, setting `wallet.dev2dev.appKey`. */
class Dev2DevAppKeyEnvironmentConfig(val appKey: String) {
    companion object {
        @JvmStatic
        val instance = Dev2DevAppKeyEnvironmentConfig(setting("wallet.dev2dev.appKey"))
    }
}
