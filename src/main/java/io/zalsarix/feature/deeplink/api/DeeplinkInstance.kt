/*
 * Fixed one-entry parameter maps, each keyed by internal_route, that select three in-app
 * destinations.
 */
package io.zalsarix.feature.deeplink.api

import java.util.Collections

public object DeeplinkInstance {
    @JvmField
    public val P2P_PARAMS: Map<String, String> = Collections.singletonMap("internal_route", "p2p")

    @JvmField
    public val DASHBOARD_PARAMS: Map<String, String> = Collections.singletonMap("internal_route", "dashboard")

    @JvmField
    public val WELCOME_PARAMS: Map<String, String> = Collections.singletonMap("internal_route", "welcome")

}
