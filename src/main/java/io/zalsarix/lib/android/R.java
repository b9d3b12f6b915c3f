package io.zalsarix.lib.android;

public final class R {
}
