package io.zalsarix.feature.user.impl;

public final class R {
    public static final class id {
    }

    public static final class layout {
    }
}
