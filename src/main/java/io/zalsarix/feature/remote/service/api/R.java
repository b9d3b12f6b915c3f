package io.zalsarix.feature.remote.service.api;

public final class R {
}
