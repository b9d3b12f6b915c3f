package io.zalsarix.feature.coin.api;

/** Ресурсы для интерфейса */
public final class R {}
