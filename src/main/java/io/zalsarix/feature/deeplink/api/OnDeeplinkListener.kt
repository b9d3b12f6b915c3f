package io.zalsarix.feature.deeplink.api

/**
 * A functional interface, so a lambda can resolve a runner from params; fromCache tells whether
 * the params were cached, and null means no runner was found.
 */
public fun interface OnDeeplinkListener {
    public fun resolveRunner(params: Map<String, String>, fromCache: Boolean): DeeplinkRunner?

    public companion object
}
