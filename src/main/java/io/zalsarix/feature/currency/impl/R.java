package io.zalsarix.feature.currency.impl;

public final class R {
}
