package io.zalsarix.feature.banner.impl;

/**
 * Resources generation stub.
 */
public final class R {
}
