package io.zalsarix.lib.analytics;

public final class R {
}
