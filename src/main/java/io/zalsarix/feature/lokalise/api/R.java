package io.zalsarix.feature.lokalise.api;

public final class R {}
