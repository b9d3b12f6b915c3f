package io.zalsarix.feature.twofa.impl;

/**
 * @noinspection ALL
 */
public final class R {

    public static final class id {
    }

    public static final class layout {
    }
}
