package io.zalsarix.feature.token.impl;

public final class R {
}
