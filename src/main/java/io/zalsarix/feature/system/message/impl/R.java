package io.zalsarix.feature.system.message.impl;

public final class R {

    public static final class id {
    }

    public static final class layout {
    }
}
