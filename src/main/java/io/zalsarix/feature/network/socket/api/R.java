package io.zalsarix.feature.network.socket.api;

public final class R {
}
