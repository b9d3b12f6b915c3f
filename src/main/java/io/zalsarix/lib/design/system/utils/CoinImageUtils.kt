package io.zalsarix.lib.design.system.utils

import io.zalsarix.lib.environment.HostConfigUtils
import java.util.Locale

/** Addresses of the coin pictures the backend serves. */
object CoinImageUtils {
    /** Width in pixels the backend scales a thumbnail to. */
    private const val THUMB_WIDTH = 96

    /**
     * Fills [urlFormat] (host, currency code, width: "%s/static/img/thumb?file=%s.png&w=%d") for
     * the current backend.
     */
    @JvmStatic
    fun buildImageUrl(currencyCode: String, urlFormat: String): String =
        String.format(Locale.US, urlFormat, HostConfigUtils.currentHost.url.trimEnd('/'), currencyCode, THUMB_WIDTH)
}
