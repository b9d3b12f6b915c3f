package io.zalsarix.feature.deeplink.impl;

public final class R {
}
