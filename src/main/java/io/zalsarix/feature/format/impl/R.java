package io.zalsarix.feature.format.impl;

public final class R {
}
