package io.zalsarix.feature.network.impl;

public final class R {

    public static final class drawable {
    }
}
