package io.zalsarix.feature.investments.api;

public final class R {
}
