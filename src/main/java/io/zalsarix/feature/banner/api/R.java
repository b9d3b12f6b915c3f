package io.zalsarix.feature.banner.api;

/**
 * Resources generation stub.
 */
public final class R {
}
