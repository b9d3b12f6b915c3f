package io.zalsarix.lib.environment.impl.flavor

import io.zalsarix.lib.environment.setting

/** First access token of the KYC SDK, setting `wallet.sumsub.accessToken`. */
class SumSubAccessTokenEnvironmentConfig(val accessToken: String) {
    companion object {
        @JvmStatic
        val instance = SumSubAccessTokenEnvironmentConfig(setting("wallet.sumsub.accessToken"))
    }
}
