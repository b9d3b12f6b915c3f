package io.zalsarix.feature.deeplink.api;

public final class R {
}
