package io.zalsarix.feature.push.api;

public final class R {
}
