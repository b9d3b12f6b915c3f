package io.zalsarix.feature.pin.protection.api;

public final class R {
}
