package io.zalsarix.feature.root.api;

public final class R {
}
