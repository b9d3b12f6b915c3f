package io.zalsarix.feature.access.file.impl;

public final class R {
}
