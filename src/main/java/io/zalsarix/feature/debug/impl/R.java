package io.zalsarix.feature.debug.impl;

public final class R {
}
