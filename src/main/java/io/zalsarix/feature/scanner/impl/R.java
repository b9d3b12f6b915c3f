package io.zalsarix.feature.scanner.impl;

public final class R {
}
