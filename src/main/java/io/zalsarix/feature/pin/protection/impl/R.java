package io.zalsarix.feature.pin.protection.impl;

public final class R {
}
