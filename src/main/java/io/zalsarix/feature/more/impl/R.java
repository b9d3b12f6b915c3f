package io.zalsarix.feature.more.impl;

public final class R {}
