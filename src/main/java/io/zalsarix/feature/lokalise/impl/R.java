package io.zalsarix.feature.lokalise.impl;

public final class R {}
