package io.zalsarix.feature.twofa.api;

/** @noinspection ALL*/
public final class R {
}
