package io.zalsarix.feature.dashboard.api;

public final class R {
}
