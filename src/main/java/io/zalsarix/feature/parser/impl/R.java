package io.zalsarix.feature.parser.impl;

public final class R {
}
