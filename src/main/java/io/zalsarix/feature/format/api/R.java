package io.zalsarix.feature.format.api;

public final class R {
}
