package io.zalsarix.feature.reactive.impl;

public final class R {
}
