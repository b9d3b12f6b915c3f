package io.zalsarix.feature.dashboard.impl;

public final class R {
}
