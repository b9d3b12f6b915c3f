package io.zalsarix.feature.push.impl;

public final class R {
}
