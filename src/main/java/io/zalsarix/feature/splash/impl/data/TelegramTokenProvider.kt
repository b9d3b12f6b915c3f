package io.zalsarix.feature.splash.impl.data

internal class TelegramTokenProvider {
    /**
     * An empty companion object lets extensions be declared on the class.
     */
    companion object
}
