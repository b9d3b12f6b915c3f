package io.zalsarix.feature.root.impl;

public final class R {
}
