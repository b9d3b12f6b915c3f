package io.zalsarix.feature.user.api;

public final class R {
}
