package io.zalsarix.feature.toggle.impl;

public final class R {
}
