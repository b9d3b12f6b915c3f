package io.zalsarix.feature.remote.config.impl;

public final class R {

    public static final class xml {
    }
}
