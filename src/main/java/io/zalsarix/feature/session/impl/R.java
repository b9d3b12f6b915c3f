package io.zalsarix.feature.session.impl;

public final class R {
}
