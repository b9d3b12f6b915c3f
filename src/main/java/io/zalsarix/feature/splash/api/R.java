package io.zalsarix.feature.splash.api;

public final class R {
}
