package io.zalsarix.feature.scanner.api;

public final class R {
}
