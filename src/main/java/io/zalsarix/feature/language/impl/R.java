package io.zalsarix.feature.language.impl;

public final class R {}
