package io.zalsarix.feature.system.message.api;

public final class R {
}
