package io.zalsarix.feature.support.impl;

public final class R {
}
