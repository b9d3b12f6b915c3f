package io.zalsarix.feature.network.socket.impl;

public final class R {
}
