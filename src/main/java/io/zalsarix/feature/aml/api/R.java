package io.zalsarix.feature.aml.api;

public final class R {}
