package io.zalsarix.feature.splash.impl.data

import android.net.Uri

internal class TelegramTokenProvider {
    /**
     * The login token the Telegram bot puts into the app link, or null when the link has none.
     */
    fun getToken(uri: Uri?): String? = uri?.getQueryParameter("token")?.takeIf { it.isNotEmpty() }

    /**
     * An empty companion object lets extensions be declared on the class.
     */
    companion object
}
