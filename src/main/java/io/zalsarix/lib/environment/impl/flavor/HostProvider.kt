package io.zalsarix.lib.environment.impl.flavor

/**
 * The backend host: the system property `wallet.host` (the tests point it at the stand-in server).
 */
class HostProvider {
    val host: String
        get() = System.getProperty("wallet.host") ?: DEFAULT_HOST

    companion object {
        const val DEFAULT_HOST = "http://127.0.0.1:8089/"
    }
}
