package io.zalsarix.feature.remote.service.impl;

public final class R {
}
