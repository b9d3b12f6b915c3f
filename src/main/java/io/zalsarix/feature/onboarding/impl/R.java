package io.zalsarix.feature.onboarding.impl;

public final class R {
    public static final class drawable {
    }
}
