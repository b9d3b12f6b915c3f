package io.zalsarix.feature.currency.api;

public final class R {
}
