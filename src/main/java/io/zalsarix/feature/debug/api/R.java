package io.zalsarix.feature.debug.api;

public final class R {
}
