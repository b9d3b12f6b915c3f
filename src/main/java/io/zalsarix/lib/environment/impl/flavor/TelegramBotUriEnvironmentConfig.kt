package io.zalsarix.lib.environment.impl.flavor

import io.zalsarix.lib.environment.setting

/** Link to the Telegram sign-in bot, setting `wallet.telegram.botUri`. */
class TelegramBotUriEnvironmentConfig(val url: String) {
    companion object {
        @JvmStatic
        val instance = TelegramBotUriEnvironmentConfig(setting("wallet.telegram.botUri"))
    }
}
