package io.zalsarix.feature.preferences.impl;

public final class R {
}
