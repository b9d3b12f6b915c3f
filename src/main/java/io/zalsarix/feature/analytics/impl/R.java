package io.zalsarix.feature.analytics.impl;

/**
 * Resources generation stub.
 */
public final class R {
}
