package com.eltenix.analytics.internal.backend.repository.api

/**
 * Server endpoint constants; the two test addresses are mutable at runtime.
 */
internal object API {
    const val API_URL = "https://statgw.eltenix.com"
    /**
     * Version path segment, written with a leading slash.
     */
    const val API_VERSION = "/v2"

    /**test server address for custom proxy. without '/' at the end
     */
    var TEST_PROXY_URL = ""

    /**test server address.
     */
    var TEST_CUSTOM_URL = ""
}
