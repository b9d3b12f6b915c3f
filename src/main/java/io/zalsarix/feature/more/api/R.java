package io.zalsarix.feature.more.api;

public final class R {}
