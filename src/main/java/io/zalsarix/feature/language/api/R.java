package io.zalsarix.feature.language.api;

public final class R {}
