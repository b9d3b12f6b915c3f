package io.zalsarix.feature.more.impl.presentation.main.composable

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import io.zalsarix.lib.environment.impl.flavor.TelegramBotUriEnvironmentConfig
import timber.log.Timber

/**
 * Opens the support Telegram bot (the link the welcome screen opens), used by the More menu's help
 * card. Without an app that can view the link nothing opens.
 */
fun Context.openTelegram() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(TelegramBotUriEnvironmentConfig.instance.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}
